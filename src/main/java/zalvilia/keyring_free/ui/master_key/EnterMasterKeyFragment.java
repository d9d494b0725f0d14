/*
 * Shows the master-key entry dialog, which uses two view models: a FormViewModel for the key form
 * and an ItemViewModel handed to the binding through setItem. Each view model has its own lazy
 * delegate with its own owner lazy, so they are looked up independently. onCreateView inflates the
 * layout, wires both view models into the binding, and adds an editor-action listener to the
 * single text field. It then observes keyLive, statusLive and resultLive for the life of the view.
 */
package zalvilia.keyring_free.ui.master_key;

import app.item.ItemViewModel;

import app.binding.BackupStatsBinding2;
import app.binding.SingleFieldBinding;

import masterkey.EnterKeyActionListener;
import masterkey.EnterKeyObserver;
import form.FormViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.Lazy;
import kotlin.UnsafeLazyImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import producers.ExtrasSupplier;
import producers.OwnerSupplier;
import producers.StoreSupplier;

import zalvilia.keyring_free.R;

public final class EnterMasterKeyFragment extends DialogFragment {
    // Always 0.
    public static final int DEFAULT;
    public SingleFieldBinding binding;
    public final Lazy masterKeyViewModel$delegate;
    public final Lazy sharedViewModel$delegate;

    static {
        DEFAULT = 0;
    }

    public EnterMasterKeyFragment() {
        // The first owner lazy serves only the FormViewModel delegate, and each owner is resolved
        // at most once.
        UnsafeLazyImpl owner = new UnsafeLazyImpl(new OwnerSupplier(this, 8));
        masterKeyViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FormViewModel.class), new StoreSupplier(owner, 16), new ExtrasSupplier(owner, 8), new StoreSupplier(owner, 17));
        // The ItemViewModel delegate gets a separate owner lazy, so its store, extras and factory
        // are resolved apart from the form's.
        UnsafeLazyImpl sharedOwner = new UnsafeLazyImpl(new OwnerSupplier(this, 9));
        sharedViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ItemViewModel.class), new StoreSupplier(sharedOwner, 18), new ExtrasSupplier(sharedOwner, 9), new StoreSupplier(sharedOwner, 19));
    }

    /**
     * Goes through the lazy delegate, so every call returns the same FormViewModel once it has
     * been created.
     */
    public final FormViewModel getMasterKeyViewModel() {
        return (FormViewModel) this.masterKeyViewModel$delegate.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // As a DialogFragment, this view is inflated with attachToRoot false and the framework
        // places the root. A null result from the mapper fails the check on the next line.
        ViewDataBinding inflate = DataBindingUtil.sMapper.getDataBinder(inflater.inflate(R.layout.fragment_enter_master_key, container, false), R.layout.fragment_enter_master_key);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        // setLifecycleOwner is called on inflate, which is the same object just stored in binding,
        // so either reference configures it.
        this.binding = (SingleFieldBinding) inflate;
        inflate.setLifecycleOwner(getViewLifecycleOwner());
        SingleFieldBinding singleFieldBinding = this.binding;
        if (singleFieldBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        FormViewModel masterKeyViewModel = getMasterKeyViewModel();
        // The cast throws unless the generated binding is a BackupStatsBinding2. Because viewModel
        // is assigned as a field, the dirty bit, the change notice and the rebind request are done
        // by hand.
        BackupStatsBinding2 backupStatsBinding2 = (BackupStatsBinding2) singleFieldBinding;
        backupStatsBinding2.viewModel = masterKeyViewModel;
        synchronized (backupStatsBinding2) {
            backupStatsBinding2.dirtyFlags |= 4;
        }
        backupStatsBinding2.notifyPropertyChanged(5);
        backupStatsBinding2.requestRebind();
        SingleFieldBinding singleFieldBinding2 = this.binding;
        if (singleFieldBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The ItemViewModel goes in through the generated setter, unlike the form view model
        // above, which was set field by field.
        singleFieldBinding2.setItem((ItemViewModel) this.sharedViewModel$delegate.getValue());
        SingleFieldBinding singleFieldBinding3 = this.binding;
        if (singleFieldBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Only the text field gets an editor-action listener, and it is built with 2.
        singleFieldBinding3.textField.setOnEditorActionListener(new EnterKeyActionListener(this, 2));
        // Registered once the binding is complete. None of the three LiveData observers receives a
        // value until the view lifecycle reaches STARTED.
        getMasterKeyViewModel().keyLive.observe(getViewLifecycleOwner(), new EnterKeyObserver(this, 0)::invoke);
        getMasterKeyViewModel().statusLive.observe(getViewLifecycleOwner(), new EnterKeyObserver(this, 1)::invoke);
        getMasterKeyViewModel().resultLive.observe(getViewLifecycleOwner(), new EnterKeyObserver(this, 2)::invoke);
        SingleFieldBinding singleFieldBinding4 = this.binding;
        if (singleFieldBinding4 != null) {
            return singleFieldBinding4.mRoot;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
