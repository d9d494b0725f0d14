/*
 * Binds one list row to a DomainKey. The domain, key and login texts come from item, the
 * background shows whether item equals the view model's selected key, and the key text's input
 * type follows titleLiveData. Clicking the row makes item the selected key and enables delete.
 * Dirty bits choose the work in c(): bit 1 marks a titleLiveData change, bit 2 a new item, bit 4 a
 * new view model and bit 8 a full rebind set by g().
 */
package app.binding;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ClickHandler;
import app.common.AppContext;
import androidx.appcompat.content.res.AppCompatResources;
import app.ui.EditItemViewModel;
import kotlin.jvm.internal.Intrinsics;
import zalvilia.keyring_free.App;
import zalvilia.keyring_free.datasources.DomainKey;

import zalvilia.keyring_free.R;

import zalvilia.keyring_free.generated.callback.OnClickListener;

public final class DomainDetailBindingImpl extends DomainDetailBinding implements ClickHandler {
    public final OnClickListener clickCallback8;
    public long dirtyFlags;
    public final LinearLayout rootLayout;

    public DomainDetailBindingImpl(View view) {
        // The four entries are 0 the root LinearLayout, 1 the domain text, 2 the login text and 3
        // the key text, as the private constructor casts them.
        this(view, ViewDataBinding.mapBindings(view, 4, null, null));
    }

    private DomainDetailBindingImpl(View view, Object[] bindings) {
        super(null, view, (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        // Set to -1 here, then replaced with 8 by the closing g().
        this.dirtyFlags = -1L;
        this.domainText.setTag(null);
        this.keyText.setTag(null);
        this.loginText.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Built with this binding as its ClickHandler and attached to the row on a full rebind.
        this.clickCallback8 = new OnClickListener(1, 1, this);
        g();
    }

    @Override
    public final void onClick(View view, int i3) {
        EditItemViewModel editItemViewModel = this.viewModel;
        DomainKey domainKey = this.item;
        // Nothing happens without a view model; with one, a null item makes checkNotNullParameter
        // throw before either value is set.
        if (editItemViewModel != null) {
            Intrinsics.checkNotNullParameter(domainKey, "item");
            // setValue writes at once and must be called on the main thread, which is where a
            // click callback runs.
            editItemViewModel.selectedKey.setValue(domainKey);
            editItemViewModel.deleteEnabled.setValue(Boolean.TRUE);
        }
    }

    @Override
    public final void c() {
        long j3;
        synchronized (this) {
            j3 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DomainKey domainKey = this.item;
        EditItemViewModel editItemViewModel = this.viewModel;
        long j4 = j3 & 14;
        String login;
        String domain;
        String key;
        // Texts are read only when bit 2 or 8 is set and item is non-null; a null item leaves all
        // three texts null.
        if (j4 != 0 && (j3 & 10) != 0 && domainKey != null) {
            login = domainKey.getLogin();
            domain = domainKey.getDomain();
            key = domainKey.getKey();
        } else {
            login = null;
            domain = null;
            key = null;
        }
        int i3 = 0;
        Drawable drawable;
        if ((j3 & 15) != 0) {
            // Needs bit 2, 4 or 8 and a view model; without a view model the background is null.
            // With a view model and a null item, checkNotNullParameter throws.
            if (j4 != 0 && editItemViewModel != null) {
                Intrinsics.checkNotNullParameter(domainKey, "item");
                Application application;
                int resId;
                // The selected key gets a different background
                if (Intrinsics.areEqual(editItemViewModel.selectedKey.getValue(), domainKey)) {
                    App app = App.instance;
                    application = AppContext.getApplication();
                    resId = R.drawable.background_selected;
                } else {
                    App app = App.instance;
                    application = AppContext.getApplication();
                    resId = R.drawable.panel_background;
                }
                // selectedKey is only read here and has no slot, so a change to it alone does not
                // mark the row dirty; the background follows on the next pass with bit 2, 4 or 8.
                drawable = AppCompatResources.getDrawable(application, resId);
            } else {
                drawable = null;
            }
            long j5 = j3 & 13;
            // Mask 13 (bits 1, 4 and 8) means titleLiveData or the view model changed, or a full
            // rebind is due; safeUnbox makes a null value false.
            if (j5 != 0) {
                LiveData liveData = editItemViewModel != null ? editItemViewModel.titleLiveData : null;
                o(0, liveData);
                boolean m4 = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if (j5 != 0) {
                    j3 = m4 ? j3 | 32 : j3 | 16;
                }
                // Plain text input when shown, password input when hidden
                i3 = m4 ? 655361 : 131201;
            }
        } else {
            drawable = null;
        }
        if ((j3 & 10) != 0) {
            TextViewBindingAdapter.setText(this.domainText, domain);
            TextViewBindingAdapter.setText(this.keyText, key);
            TextViewBindingAdapter.setText(this.loginText, login);
        }
        // The input type is written only on mask 13, and only when SDK_INT is at least 3.
        if ((j3 & 13) != 0 && ViewDataBinding.SDK_INT >= 3) {
            this.keyText.setInputType(i3);
        }
        // Example: setDomainKey on a bound row leaves the flags at 2, so 2 & 10 rewrites the texts
        // and 2 & 14 repaints the background, while 2 & 13 is 0 and the input type is kept.
        if ((j3 & 14) != 0) {
            this.rootLayout.setBackground(drawable);
        }
        // The row listener is attached only on a full rebind.
        if ((8 & j3) != 0) {
            this.rootLayout.setOnClickListener(this.clickCallback8);
        }
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void g() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        l();
    }

    @Override
    public final boolean j(int i3, int i4, Object obj) {
        // A change counts only from slot 0, titleLiveData, with association id 0; it sets bit 1,
        // which redoes just the input type (1 & 13 is 1, 1 & 14 is 0).
        if (i3 != 0) {
            return false;
        }
        androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) obj;
        if (i4 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    public final DomainKey getDomainKey() {
        return this.item;
    }

    /** The row's entry (DomainKeyAdapter's name for item); bit 2 rewrites its texts. */
    public final void setDomainKey(DomainKey domainKey) {
        this.item = domainKey;
        synchronized (this) {
            // Bit 2 is also in mask 14, so the background is checked again against the selected
            // key.
            this.dirtyFlags |= 2;
        }
        b(2);
        l();
    }

    @Override
    public final void setViewModel(EditItemViewModel editItemViewModel) {
        this.viewModel = editItemViewModel;
        synchronized (this) {
            // Bit 4 is in masks 13 and 14, so the next pass redoes the input type and the
            // background but not the texts or the listener.
            this.dirtyFlags |= 4;
        }
        b(3);
        l();
    }
}
