/*
 * Binds the search bar: the input shows the view model's searchTerm, the clear button's icon
 * follows isEditing, and a click on the button toggles isEditing. Dirty bits choose the work in
 * c(): bit 1 marks a searchTerm change, bit 2 an isEditing change, bit 4 a new view model and bit
 * 8 a full rebind set by g(). j() turns notifications from slots 0 and 1 into bits 1 and 2, and
 * setViewModel adds bit 4. The included content_main binding is rebound, queried and given the
 * lifecycle owner together with this one.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ClickHandler;
import androidx.appcompat.content.res.AppCompatResources;
import app.listener.BindingListener;
import app.store.StateHolder;
import ui.nav.MainViewModel;

import zalvilia.keyring_free.R;

import zalvilia.keyring_free.generated.callback.OnClickListener;

public final class ContentSearchBindingImpl extends ContentSearchBinding implements ClickHandler {
    public static final StateHolder includedLayouts;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Built with this binding as its ClickHandler and attached to the clear button on a full
     * rebind.
     */
    public final OnClickListener clickCallback4;
    /**
     * Installed as the search input's text watcher, but only on passes where bit 8 is set.
     */
    public final BindingListener clearCallback = new BindingListener(13, this);
    /**
     * Starts at -1, then the constructor's closing g() replaces it with 8.
     */
    public long mDirtyFlags = -1;
    public final ContentMainBinding mboundView07;

    static {
        StateHolder stateHolder = new StateHolder(7);
        includedLayouts = stateHolder;
        // The 3 paired with content_main is the index the constructor casts to ContentMainBinding;
        // 7 matches the array size given to mapBindings.
        stateHolder.setArrays(0, new String[]{"content_main"}, new int[]{3}, new int[]{R.layout.content_main});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // toolbar, search_bar and search_layout take indexes 4, 5 and 6 of the mapped array.
        sparseIntArray.put(R.id.toolbar, 4);
        sparseIntArray.put(R.id.search_bar, 5);
        sparseIntArray.put(R.id.search_layout, 6);
    }

    public ContentSearchBindingImpl(View view) {
        // Index 0 is the root CoordinatorLayout, and indexes 1 and 2 are the search input and the
        // clear button, which the base constructor stores.
        this(view, ViewDataBinding.mapBindings(view, 7, includedLayouts, sViewsWithIds));
    }

    private ContentSearchBindingImpl(View view, Object[] bindings) {
        super(null, view, (TextInputEditText) bindings[1], (ImageButton) bindings[2]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[5];
        TextInputLayout textInputLayout = (TextInputLayout) bindings[6];
        Toolbar toolbar = (Toolbar) bindings[4];
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[0];
        coordinatorLayout.setTag(null);
        ContentMainBinding contentMainBinding = (ContentMainBinding) bindings[3];
        this.mboundView07 = contentMainBinding;
        // The included binding can be null; this binding is stored on it only when it is present.
        if (contentMainBinding != null) {
            contentMainBinding.j = this;
        }
        this.searchInput.setTag(null);
        this.clearButton.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Created before g() so that the first pass of c(), which runs with bit 8 set, can attach
        // it.
        this.clickCallback4 = new OnClickListener(1, 1, this);
        g();
    }

    @Override
    public final void onClick(View view, int i3) {
        MainViewModel mainViewModel = this.viewModel;
        // Nothing happens until a view model is set. A null isEditing counts as false, so the
        // first click posts true and each later click posts the opposite of the current value.
        if (mainViewModel != null) {
            androidx.lifecycle.MutableLiveData editing = mainViewModel.isEditing;
            Boolean bool = (Boolean) editing.getValue();
            // postValue delivers the value on the main thread later, so a getValue() right after
            // the click may still return the old state.
            editing.postValue(Boolean.valueOf(!(bool == null ? Boolean.FALSE : bool).booleanValue()));
        }
    }

    @Override
    public final void setViewModel(MainViewModel mainViewModel) {
        this.viewModel = mainViewModel;
        synchronized (this) {
            // Bit 4 is in both masks 13 and 14, so the next pass refreshes the text and the icon
            // but does not attach the listeners again.
            this.mDirtyFlags |= 4;
        }
        b(4);
        l();
    }

    @Override
    public final void c() {
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MainViewModel mainViewModel = this.viewModel;
        Boolean bool = null;
        Drawable drawable = null;
        String str = null;
        // Mask 15 covers all four dirty bits; with none set, no LiveData is read and the drawable
        // stays null.
        if ((15 & flags) != 0) {
            // Mask 13 (bits 1, 4 and 8) means the search term or the view model changed, or a full
            // rebind is due. A missing view model or LiveData gives null text.
            if ((flags & 13) != 0) {
                LiveData searchTerm = mainViewModel != null ? mainViewModel.searchTerm : null;
                o(0, searchTerm);
                if (searchTerm != null) {
                    str = (String) searchTerm.getValue();
                } else {
                    str = null;
                }
            } else {
                str = null;
            }
            long j3 = flags & 14;
            // Mask 14 (bits 2, 4 and 8) means isEditing or the view model changed, or a full
            // rebind is due. safeUnbox turns a null value into false, so the icon falls back to
            // ic_search.
            if (j3 != 0) {
                LiveData editing = mainViewModel != null ? mainViewModel.isEditing : null;
                o(1, editing);
                boolean m4 = ViewDataBinding.safeUnbox(editing != null ? (Boolean) editing.getValue() : bool);
                if (j3 != 0) {
                    flags |= m4 ? 32 : 16;
                }
                Context context;
                int resId;
                if (m4) {
                    context = this.clearButton.getContext();
                    resId = R.drawable.ic_clear;
                } else {
                    context = this.clearButton.getContext();
                    resId = R.drawable.ic_search;
                }
                drawable = AppCompatResources.getDrawable(context, resId);
            }
        } else {
            drawable = null;
        }
        if ((flags & 13) != 0) {
            TextViewBindingAdapter.setText(this.searchInput, str);
        }
        // Listeners are attached only on a full rebind (bit 8), so a later view model change does
        // not attach them a second time.
        if ((flags & 8) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.searchInput, this.clearCallback);
            this.clearButton.setOnClickListener(this.clickCallback4);
        }
        // Example: after an isEditing change the flags are 2; 2 & 13 is 0, so the text is left
        // alone, while 2 & 14 is 2, so only the icon is replaced.
        if ((flags & 14) != 0) {
            this.clearButton.setImageDrawable(drawable);
        }
        // The included binding's d() is called on every pass.
        this.mboundView07.d();
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included content_main binding counts as pending here too.
        if (this.mboundView07.f()) {
            return true;
        }
        return false;
    }

    @Override
    public final void g() {
        synchronized (this) {
            // Assigns 8, replacing any earlier bits, then marks the included binding stale as
            // well.
            this.mDirtyFlags = 8L;
        }
        this.mboundView07.g();
        l();
    }

    @Override
    public final boolean j(int index, int associationId, Object variable) {
        // Slot 0 is searchTerm and slot 1 is isEditing, in the order c() passes them to o; any
        // other slot is ignored. Only association id 0 sets a bit, and the return value tells
        // whether one was set.
        if (index != 0) {
            boolean changed = false;
            if (index != 1) {
                return false;
            }
            // The cast throws ClassCastException if the slot's object is not a MutableLiveData.
            androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) variable;
            if (associationId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                    changed = true;
                }
            }
            return changed;
        }
        androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) variable;
        return onChangeViewModelSearchTerm(associationId);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included binding follows the same lifecycle owner.
        this.mboundView07.setLifecycleOwner(lifecycleOwner);
    }

    public final boolean onChangeViewModelSearchTerm(int i3) {
        // Example: j(0, 0, term) arrives here with 0 and sets bit 1, so the next pass refreshes
        // only the text (1 & 13 is 1, 1 & 14 is 0).
        if (i3 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }
}
