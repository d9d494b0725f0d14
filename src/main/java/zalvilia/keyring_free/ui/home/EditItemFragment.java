/*
 * Builds the item editor screen on an EditItemViewModel. It watches the view model's status, then
 * inflates the data-bound form and gives the view model to the binding by hand. After that it
 * watches savedFlag and attaches an editor-action listener to each of the three text inputs. Every
 * observer is tied to the view lifecycle, and this.binding is assigned before any later read.
 */
package zalvilia.keyring_free.ui.home;

import app.binding.EditorFormBinding;
import app.binding.PasswordGeneratorBinding;

import app.ui.EditItemEditorActionListener;
import app.ui.EditItemObserver;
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

public final class EditItemFragment extends Fragment {
    // Always 0.
    public static final int DEFAULT;
    public EditorFormBinding binding;
    public final Lazy viewModel$delegate;

    static {
        DEFAULT = 0;
    }

    public EditItemFragment() {
        // The three suppliers share this owner lazy, so they agree on one owner, which is resolved
        // at most once.
        UnsafeLazyImpl owner = new UnsafeLazyImpl(new OwnerSupplier(this, 3));
        viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(EditItemViewModel.class), new StoreSupplier(owner, 6), new ExtrasSupplier(owner, 3), new StoreSupplier(owner, 7));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ((EditItemViewModel) this.viewModel$delegate.getValue()).status.observe(getViewLifecycleOwner(), new EditItemObserver(this, 0)::invoke);
        // The status observer above is registered before inflation. That is fine because LiveData
        // holds back delivery until the view lifecycle reaches STARTED, which happens after
        // onCreateView returns.
        ViewDataBinding inflate = DataBindingUtil.sMapper.getDataBinder(inflater.inflate(R.layout.fragment_edit_item, container, false), R.layout.fragment_edit_item);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        EditorFormBinding editorFormBinding = (EditorFormBinding) inflate;
        this.binding = editorFormBinding;
        editorFormBinding.setLifecycleOwner(getViewLifecycleOwner());
        EditorFormBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        EditItemViewModel viewModel = (EditItemViewModel) this.viewModel$delegate.getValue();
        // This cast needs the generated binding for fragment_edit_item to be a
        // PasswordGeneratorBinding, otherwise it throws ClassCastException. Since the field is set
        // without a setter, the dirty bit is ORed in under the binding's lock, and the change
        // notice and rebind request follow by hand.
        PasswordGeneratorBinding passwordGeneratorBinding = (PasswordGeneratorBinding) binding;
        passwordGeneratorBinding.viewModel = viewModel;
        synchronized (passwordGeneratorBinding) {
            passwordGeneratorBinding.dirtyFlags |= 16;
        }
        passwordGeneratorBinding.notifyPropertyChanged(3);
        passwordGeneratorBinding.requestRebind();
        ((EditItemViewModel) this.viewModel$delegate.getValue()).savedFlag.observe(getViewLifecycleOwner(), new EditItemObserver(this, 1)::invoke);
        EditorFormBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The listeners are built with 0 for firstInput, 1 for thirdInput and 2 for secondInput.
        // The order of fields here is not the order of the numbers, so keep each pairing when
        // moving fields around.
        binding2.firstInput.setOnEditorActionListener(new EditItemEditorActionListener(this, 0));
        EditorFormBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding3.thirdInput.setOnEditorActionListener(new EditItemEditorActionListener(this, 1));
        EditorFormBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding4.secondInput.setOnEditorActionListener(new EditItemEditorActionListener(this, 2));
        EditorFormBinding binding5 = this.binding;
        // Reached normally, because binding was assigned earlier in this method. The throwing
        // branch below is only the compiler-required fallback.
        if (binding5 != null) {
            return binding5.mRoot;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
