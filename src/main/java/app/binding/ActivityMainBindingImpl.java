/*
 * Binds the main screen's layout, keeping the drawer and navigation view and wrapping the included
 * app_bar_main layout as a ContentSearchBinding. A dirty-flag word drives rebinding: g() marks
 * everything stale here and in the included binding, and f() reports pending work in either one.
 * c() consumes the flags, hands viewModel to the included binding when bit 1 or 2 is set, then
 * calls d() on it. No LiveData is tracked, so j() turns down every change notification, and
 * setLifecycleOwner is passed on to the included binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.navigation.NavigationView;

import app.store.StateHolder;
import ui.nav.MainViewModel;

import zalvilia.keyring_free.R;

public final class ActivityMainBindingImpl extends ActivityMainBinding {
    /**
     * The 2 paired with app_bar_main is the index the constructor casts to ContentSearchBinding,
     * and the 4 matches the array size given to mapBindings.
     */
    public static final StateHolder includedLayouts;
    /**
     * nav_view takes index 3, the slot the constructor passes to the base class as the
     * NavigationView.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, but the constructor's closing g() replaces it with 2 before the constructor
     * returns.
     */
    public long dirtyFlags = -1;
    public final ContentSearchBinding mboundView1;

    static {
        StateHolder stateHolder = new StateHolder(4);
        includedLayouts = stateHolder;
        stateHolder.setArrays(1, new String[]{"app_bar_main"}, new int[]{2}, new int[]{R.layout.app_bar_main});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.nav_view, 3);
    }

    public ActivityMainBindingImpl(View root) {
        // The four entries are 0 the CoordinatorLayout, 1 the DrawerLayout, 2 the included binding
        // and 3 the NavigationView, as the private constructor casts them.
        this(root, ViewDataBinding.mapBindings(root, 4, includedLayouts, sViewsWithIds));
    }

    private ActivityMainBindingImpl(View root, Object[] bindings) {
        super(null, root, (DrawerLayout) bindings[1], (NavigationView) bindings[3]);
        this.drawerLayout.setTag(null);
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[0];
        coordinatorLayout.setTag(null);
        ContentSearchBinding contentSearchBinding = (ContentSearchBinding) bindings[2];
        this.mboundView1 = contentSearchBinding;
        // The included binding can be null; this binding is stored on it only when it is present.
        if (contentSearchBinding != null) {
            contentSearchBinding.j = this;
        }
        root.setTag(R.id.dataBinding, this);
        // g() must come last, after every field is assigned, because it also calls mboundView1.g()
        // and sets the flags the first c() consumes.
        g();
    }

    @Override
    public final void c() {
        long flags;
        synchronized (this) {
            // Copying and clearing under the lock means a change flagged while c() runs is kept
            // for the next pass instead of lost.
            flags = dirtyFlags;
            this.dirtyFlags = 0;
        }
        MainViewModel viewModel = this.viewModel;
        // Mask 3 covers bits 1 and 2; after g() the flags are 2, so the first pass hands
        // viewModel, null or not, to the included binding.
        if ((flags & 3) != 0) {
            this.mboundView1.setViewModel(viewModel);
        }
        // The included binding's d() is called on every pass, whether or not this binding had
        // dirty bits.
        this.mboundView1.d();
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (this.mboundView1.f()) {
            return true;
        }
        return false;
    }

    @Override
    public final void g() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits are replaced by 2.
            this.dirtyFlags = 2L;
        }
        this.mboundView1.g();
        l();
    }

    @Override
    public final boolean j(int index, int associationId, Object variable) {
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included binding uses the same lifecycle owner.
        this.mboundView1.setLifecycleOwner(lifecycleOwner);
    }
}
