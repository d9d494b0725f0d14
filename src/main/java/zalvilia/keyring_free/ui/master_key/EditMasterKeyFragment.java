/*
 * Builds the master-key editing form on a FormViewModel. It watches errorLive first, then inflates
 * the layout and gives the binding the view model through its formViewModel field. It then watches
 * domainLive and keyLive, and attaches an editor-action listener to each of the three text fields.
 * All observers use the view lifecycle owner, so they are dropped when the view goes away.
 * getViewModel returns the single instance held by the lazy delegate.
 */
package zalvilia.keyring_free.ui.master_key;

import app.binding.ThreeFieldFormBinding;
import app.binding.TwoLayoutFormBinding;

import masterkey.MasterKeyActionListener;
import masterkey.MasterKeyObserver;
import form.FormViewModel;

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

public final class EditMasterKeyFragment extends Fragment {
    // Always 0.
    public static final int DEFAULT;
    public ThreeFieldFormBinding binding;
    public final Lazy viewModel$delegate;

    static {
        DEFAULT = 0;
    }

    public EditMasterKeyFragment() {
        // The store, extras and factory suppliers take the same owner lazy, so all three resolve
        // one owner.
        UnsafeLazyImpl owner = new UnsafeLazyImpl(new OwnerSupplier(this, 7));
        viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FormViewModel.class), new StoreSupplier(owner, 14), new ExtrasSupplier(owner, 7), new StoreSupplier(owner, 15));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // errorLive is watched before the binding exists. Delivery waits until the view lifecycle
        // is STARTED, so the observer cannot see a null binding during this method.
        getViewModel().errorLive.observe(getViewLifecycleOwner(), new MasterKeyObserver(this, 0)::invoke);
        ViewDataBinding inflate = DataBindingUtil.sMapper.getDataBinder(inflater.inflate(R.layout.fragment_edit_master_key, container, false), R.layout.fragment_edit_master_key);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        ThreeFieldFormBinding threeFieldFormBinding = (ThreeFieldFormBinding) inflate;
        this.binding = threeFieldFormBinding;
        threeFieldFormBinding.setLifecycleOwner(getViewLifecycleOwner());
        ThreeFieldFormBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        FormViewModel viewModel = getViewModel();
        // The cast holds only if the inflated binding is a TwoLayoutFormBinding, otherwise
        // ClassCastException. formViewModel is set as a plain field, so the dirty bit is set under
        // the binding's monitor, and the change notice and rebind request are sent by hand.
        TwoLayoutFormBinding twoLayoutFormBinding = (TwoLayoutFormBinding) binding;
        twoLayoutFormBinding.formViewModel = viewModel;
        synchronized (twoLayoutFormBinding) {
            twoLayoutFormBinding.dirtyFlags |= 16;
        }
        twoLayoutFormBinding.notifyPropertyChanged(5);
        twoLayoutFormBinding.requestRebind();
        // These two observers are added after the binding is wired, and like errorLive they start
        // receiving values once the view lifecycle starts.
        getViewModel().domainLive.observe(getViewLifecycleOwner(), new MasterKeyObserver(this, 1)::invoke);
        getViewModel().keyLive.observe(getViewLifecycleOwner(), new MasterKeyObserver(this, 2)::invoke);
        ThreeFieldFormBinding threeFieldFormBinding2 = this.binding;
        if (threeFieldFormBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The listeners are built with 0 for secondTextField, 1 for firstTextField and 2 for
        // thirdTextField. This is not field order, so keep each pairing when editing.
        threeFieldFormBinding2.secondTextField.setOnEditorActionListener(new MasterKeyActionListener(this, 0));
        ThreeFieldFormBinding threeFieldFormBinding3 = this.binding;
        if (threeFieldFormBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        threeFieldFormBinding3.firstTextField.setOnEditorActionListener(new MasterKeyActionListener(this, 1));
        ThreeFieldFormBinding threeFieldFormBinding4 = this.binding;
        if (threeFieldFormBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        threeFieldFormBinding4.thirdTextField.setOnEditorActionListener(new MasterKeyActionListener(this, 2));
        ThreeFieldFormBinding threeFieldFormBinding5 = this.binding;
        if (threeFieldFormBinding5 != null) {
            return threeFieldFormBinding5.mRoot;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * The first call creates or fetches the view model, and later calls return that same cached
     * object.
     */
    public final FormViewModel getViewModel() {
        return (FormViewModel) this.viewModel$delegate.getValue();
    }
}
