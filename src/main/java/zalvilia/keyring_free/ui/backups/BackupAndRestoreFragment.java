/*
 * Builds the backup-and-restore screen by inflating a data-bound layout, giving its binding an
 * ItemViewModel, and returning the layout root. The view model comes from a lazy delegate and is
 * created or looked up on first use. Two observers are tied to the view lifecycle, so they stop
 * when the view is destroyed: one watches the view model's status and one watches DropboxManager's
 * static downloadState. The binding field is assigned during onCreateView and null-checked before
 * each later read.
 */
package zalvilia.keyring_free.ui.backups;

import backup.BackupObserver;
import app.item.ItemViewModel;

import app.binding.BackupStatsBinding;
import app.binding.ItemSummaryBinding;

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

import app.dropbox.DropboxManager;

import zalvilia.keyring_free.R;

public final class BackupAndRestoreFragment extends Fragment {
    public ItemSummaryBinding binding;
    public final Lazy viewModel$delegate;

    public BackupAndRestoreFragment() {
        // This one owner lazy is passed to all three suppliers, so the store, the creation extras
        // and the factory all come from the same owner, resolved at most once.
        UnsafeLazyImpl owner = new UnsafeLazyImpl(new OwnerSupplier(this, 1));
        viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ItemViewModel.class), new StoreSupplier(owner, 2), new ExtrasSupplier(owner, 1), new StoreSupplier(owner, 3));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ((ItemViewModel) this.viewModel$delegate.getValue()).status.observe(getViewLifecycleOwner(), new BackupObserver(this, 0)::invoke);
        // Both observers are registered before the binding exists. LiveData delivers only to an
        // owner that is at least STARTED, which the view lifecycle is not during onCreateView, so
        // neither can run before binding is set.
        DropboxManager.downloadState.observe(getViewLifecycleOwner(), new BackupObserver(this, 1)::invoke);
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself; the mapper returns the generated binding for this layout id, and a
        // null result fails the next check.
        ViewDataBinding inflate = DataBindingUtil.sMapper.getDataBinder(inflater.inflate(R.layout.fragment_backup_and_restore, container, false), R.layout.fragment_backup_and_restore);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        ItemSummaryBinding itemSummaryBinding = (ItemSummaryBinding) inflate;
        this.binding = itemSummaryBinding;
        itemSummaryBinding.setLifecycleOwner(getViewLifecycleOwner());
        ItemSummaryBinding binding = this.binding;
        // Never true here, since binding was just assigned a checked value; the helper throws, and
        // throw null only ends the branch for the compiler.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ItemViewModel viewModel = (ItemViewModel) this.viewModel$delegate.getValue();
        // The cast works only if this layout's generated binding is a BackupStatsBinding,
        // otherwise ClassCastException. Assigning the field directly skips any setter, so the
        // dirty bit, the change notice and the rebind request below are done by hand.
        BackupStatsBinding backupStatsBinding = (BackupStatsBinding) binding;
        backupStatsBinding.viewModel = viewModel;
        synchronized (backupStatsBinding) {
            backupStatsBinding.dirtyFlags |= 8;
        }
        backupStatsBinding.notifyPropertyChanged(1);
        backupStatsBinding.requestRebind();
        ItemSummaryBinding binding2 = this.binding;
        if (binding2 != null) {
            return binding2.mRoot;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
