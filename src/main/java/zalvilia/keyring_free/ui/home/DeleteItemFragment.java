/*
 * Shows the delete-item screen on top of an EditItemViewModel. onCreateView inflates the
 * data-bound layout, sets the view model's selected key to its current value, and hands the view
 * model to the binding. It then observes savedFlag and saveEnabled for as long as the view lives.
 * Every getViewModel call reads the same lazy delegate, so all of them return the one instance
 * made on first use.
 */
package zalvilia.keyring_free.ui.home;

import app.binding.ModelBinding;
import app.binding.StatsCardBinding;

import app.ui.DeleteItemObserver;
import app.ui.EditItemViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.Lazy;
import kotlin.UnsafeLazyImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import producers.ExtrasSupplier;
import producers.OwnerSupplier;
import producers.StoreSupplier;

import zalvilia.keyring_free.R;

public final class DeleteItemFragment extends Fragment {
    // Always 0.
    public static final int DEFAULT;
    public ModelBinding binding;
    public final Lazy viewModel$delegate;

    static {
        DEFAULT = 0;
    }

    public DeleteItemFragment() {
        // One owner lazy feeds the store, extras and factory suppliers, so all three use the same
        // resolved owner.
        UnsafeLazyImpl owner = new UnsafeLazyImpl(new OwnerSupplier(this, 2));
        viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(EditItemViewModel.class), new StoreSupplier(owner, 4), new ExtrasSupplier(owner, 2), new StoreSupplier(owner, 5));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ViewDataBinding inflate = DataBindingUtil.sMapper.getDataBinder(inflater.inflate(R.layout.fragment_delete_item, container, false), R.layout.fragment_delete_item);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        ModelBinding modelBinding = (ModelBinding) inflate;
        this.binding = modelBinding;
        modelBinding.setLifecycleOwner(getViewLifecycleOwner());
        ModelBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The key is set again before the binding receives the view model, so that refresh has
        // already happened when the rebind is requested.
        EditItemViewModel viewModel = getViewModel();
        // Selecting the entry again refills the texts the edit screen emptied, so they show the entry's values
        viewModel.selectedKey.setValue(viewModel.selectedKey.getValue());
        // The cast throws unless the inflated binding is a StatsCardBinding. The field is written
        // directly, so the flag is ORed in under the binding's own monitor, then the property
        // change is announced and a rebind is scheduled.
        StatsCardBinding statsCardBinding = (StatsCardBinding) binding;
        statsCardBinding.viewModel = viewModel;
        synchronized (statsCardBinding) {
            statsCardBinding.dirtyFlags |= 8;
        }
        statsCardBinding.notifyPropertyChanged(3);
        statsCardBinding.requestRebind();
        // Registered once the binding is ready. Because the view lifecycle is not yet STARTED,
        // LiveData holds back any current value until the view starts.
        getViewModel().savedFlag.observe(getViewLifecycleOwner(), new DeleteItemObserver(this, 0)::invoke);
        getViewModel().saveEnabled.observe(getViewLifecycleOwner(), new DeleteItemObserver(this, 1)::invoke);
        ModelBinding modelBinding2 = this.binding;
        if (modelBinding2 != null) {
            return modelBinding2.mRoot;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * The first call creates or fetches the view model through the delegate, and later calls
     * return that cached instance.
     */
    public final EditItemViewModel getViewModel() {
        return (EditItemViewModel) this.viewModel$delegate.getValue();
    }
}
