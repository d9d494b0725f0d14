/*
 * Binds a card with three text views and two buttons to an EditItemViewModel. The title, subtitle
 * and value texts follow domainText, loginText and keyText, tracked as dirty bits 0x1, 0x2 and
 * 0x4, with 0x10 set by g for a full rebind. c copies and clears the bits and rewrites only the
 * matching views. The second button posts true to saveEnabled. The first may remove the selected
 * key from the shared key list and save the reduced list in the background, and it posts true to
 * savedFlag whenever a view model is set.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.callback.ClickHandler;
import app.config.KeyringRepository;
import app.config.SaveKeysTask;
import app.startup.DomainListViewModel;
import app.ui.EditItemViewModel;
import zalvilia.keyring_free.datasources.DomainKey;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import zalvilia.keyring_free.R;

import zalvilia.keyring_free.generated.callback.OnClickListener;

public final class StatsCardBinding extends ModelBinding implements ClickHandler {
    public long dirtyFlags;
    public final OnClickListener firstListener;
    public final OnClickListener secondListener;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView valueView;
    public final Button firstButton;
    public final Button secondButton;
    
    public StatsCardBinding(final View view) {
        // mapBindings fills six slots, the root at 0 and the five views at 1 to 5; no includes or
        // id map are needed.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 6, null, null));
    }

    // Receives the views mapped from the layout before the superclass is set up
    private StatsCardBinding(final View view, final Object[] array) {
        // The 3 matches the three sources that j handles.
        super(3, view, null);
        this.dirtyFlags = -1L;
        final LinearLayout linearLayout = (LinearLayout) array[0];
        linearLayout.setTag(null);
        this.titleView = (TextView) array[1];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) array[2];
        this.subtitleView.setTag(null);
        this.valueView = (TextView) array[3];
        this.valueView.setTag(null);
        this.firstButton = (Button) array[4];
        this.firstButton.setTag(null);
        this.secondButton = (Button) array[5];
        this.secondButton.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.firstListener = new OnClickListener(1, 1, this);
        this.secondListener = new OnClickListener(2, 1, this);
        // Leaves only 0x10, which is in every mask of c, so the first pass reads all three texts
        // and attaches both listeners.
        this.g();
    }
    
    /**
     * Example: a loginText change alone gives 0x2. It passes 0x1F and 0x1A but not 0x19, 0x1C or
     * 0x10, so only subtitleView is set.
     */
    @Override
    public final void c() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final EditItemViewModel mviewModel = this.viewModel;
        String s = null;
        String s2;
        String s3;
        if ((dirtyFlags & 0x1FL) != 0x0L) {
            String domain;
            if ((dirtyFlags & 0x19L) != 0x0L) {
                androidx.lifecycle.LiveData d;
                if (mviewModel != null) {
                    d = mviewModel.domainText;
                }
                else {
                    d = null;
                }
                this.o(0, d);
                if (d != null) {
                    domain = (String) d.getValue();
                }
                else {
                    domain = null;
                }
            }
            else {
                domain = null;
            }
            if ((dirtyFlags & 0x1AL) != 0x0L) {
                androidx.lifecycle.LiveData d2;
                if (mviewModel != null) {
                    d2 = mviewModel.loginText;
                }
                else {
                    d2 = null;
                }
                this.o(1, d2);
                if (d2 != null) {
                    s2 = (String) d2.getValue();
                }
                else {
                    s2 = null;
                }
            }
            else {
                s2 = null;
            }
            if ((dirtyFlags & 0x1CL) != 0x0L) {
                androidx.lifecycle.LiveData d3;
                if (mviewModel != null) {
                    d3 = mviewModel.keyText;
                }
                else {
                    d3 = null;
                }
                this.o(2, d3);
                if (d3 != null) {
                    s = (String) d3.getValue();
                }
            }
            // Until here s held keyText. The value moves to s3 and s takes the domain, so
            // titleView gets the domain and valueView the key. If 0x1C is clear, s3 is null, but
            // valueView is only written under that mask.
            s3 = s;
            s = domain;
        }
        else {
            // s keeps its initial null here, and none of the texts is written, since 0x1F covers
            // all three of their masks.
            s3 = null;
            s2 = null;
        }
        if ((dirtyFlags & 0x19L) != 0x0L) {
            this.titleView.setText(s);
        }
        if ((dirtyFlags & 0x1AL) != 0x0L) {
            this.subtitleView.setText(s2);
        }
        if ((dirtyFlags & 0x1CL) != 0x0L) {
            this.valueView.setText(s3);
        }
        // Both listeners are attached only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0x0L) {
            this.firstButton.setOnClickListener(this.firstListener);
            this.secondButton.setOnClickListener(this.secondListener);
        }
    }
    
    @Override
    public final boolean f() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final void g() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        this.l();
    }
    
    /**
     * Maps slot 0 (domainText) to bit 0x1, slot 1 (loginText) to 0x2 and slot 2 (keyText) to 0x4,
     * recording only change kind 0.
     */
    @Override
    public final boolean j(final int n, final int n2, final Object o) {
        if (n != 0) {
            boolean changed = true;
            if (n != 1) {
                if (n != 2) {
                    return false;
                }
                final androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4L;
                    }
                }
                else {
                    changed = false;
                }
                return changed;
            }
            final androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) o;
            return this.onChangeSubtitle(n2);
        }
        final androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) o;
        return this.onChangeTitle(n2);
    }
    
    /**
     * Ids 1 and 2 come from firstListener and secondListener; each case does nothing while
     * viewModel is null.
     */
    @Override
    public final void onClick(final View view, final int n) {
        switch (n) {
            case 2: {
                final EditItemViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // This button only signals through saveEnabled and touches no key data.
                    viewModel.saveEnabled.postValue(Boolean.TRUE);
                }
                break;
            }
            case 1: {
                final EditItemViewModel viewModel = this.viewModel;
                if (viewModel == null) {
                    break;
                }
                // Nothing is removed unless a key is selected, DomainListViewModel.domainKeys
                // holds it by equals and pendingKey is non-empty. savedFlag is posted either way.
                final androidx.lifecycle.LiveData selectedKey = viewModel.selectedKey;
                if (selectedKey.getValue() != null) {
                    final DomainListViewModel instance = DomainListViewModel.instance;
                    final Object d = selectedKey.getValue();
                    Intrinsics.checkNotNull(d);
                    final DomainKey domainKey = (DomainKey) d;
                    final androidx.lifecycle.LiveData domainKeys = DomainListViewModel.domainKeys;
                    final ArrayList list = (ArrayList) domainKeys.getValue();
                    if (list != null && list.contains(domainKey)) {
                        final androidx.lifecycle.LiveData pendingKey = DomainListViewModel.pendingKey;
                        final CharSequence charSequence = (CharSequence) pendingKey.getValue();
                        if (charSequence != null && charSequence.length() != 0) {
                            final ArrayList list1 = (ArrayList) domainKeys.getValue();
                            if (list1 != null) {
                                // Removes the key in place from the list held by
                                // DomainListViewModel.domainKeys; that LiveData itself gets no new
                                // value here.
                                list1.remove(domainKey);
                            }
                            final KeyringRepository instance2 = KeyringRepository.instance;
                            final String s = (String) pendingKey.getValue();
                            final ArrayList list2 = (ArrayList) domainKeys.getValue();
                            if (list2 != null) {
                                // list3 is a fresh copy taken after the removal, so the background
                                // task works on a list that later edits to the shared one do not
                                // touch.
                                final ArrayList list3 = new ArrayList<>(CollectionsKt.toList(list2));
                                KeyringRepository.domainKeys.postValue(list2);
                                if (s != null && s.length() != 0) {
                                    // Starts SaveKeysTask in a new scope on the IO dispatcher with
                                    // the copy and the pending key. The save runs off the calling
                                    // thread, and launch returns without waiting for it.
                                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveKeysTask(list3, s, null));
                                }
                            }
                        }
                    }
                }
                viewModel.savedFlag.postValue(Boolean.TRUE);
                break;
            }
        }
    }

    /**
     * Called by j for slot 0, domainText; sets bit 0x1 only for change kind 0.
     */
    public final boolean onChangeTitle(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Called by j for slot 1, loginText; sets bit 0x2 only for change kind 0.
     */
    public final boolean onChangeSubtitle(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
}
