/*
 * Binds a layout with one text field, three buttons and an included ItemDetailBinding to a
 * FormViewModel and an ItemViewModel. Pending changes are recorded as bits in dirtyFlags by g(),
 * setItem and j(). c() later takes and clears those bits under the lock and pushes only the
 * matching LiveData values into the views. Clicks reach handleClick through three OnClickListener
 * objects whose ids 1 to 3 select the unlock, exit or item action. The included binding shares the
 * lifecycle owner, the item and the pending-change check, and c() calls its d() on every pass.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textfield.TextInputEditText;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.listener.BindingListener;
import form.FormViewModel;
import kotlin.jvm.internal.Intrinsics;
import app.item.ItemViewModel;
import app.callback.ClickHandler;
import app.startup.DomainListViewModel;
import app.store.StateHolder;

import zalvilia.keyring_free.R;

import zalvilia.keyring_free.generated.callback.OnClickListener;

public final class BackupStatsBinding2 extends SingleFieldBinding implements ClickHandler {

    public final OnClickListener unlockClickListener;

    public final OnClickListener exitClickListener;

    public final OnClickListener itemClickListener;

    /**
     * Installed on textField as its text watcher only when c() sees the full-rebind bit 0x10.
     */
    public final BindingListener callback = new BindingListener(14, this);

    /**
     * Bits: 0x1 enabled LiveData changed, 0x2 text LiveData changed, 0x8 item replaced, 0x10 full
     * rebind. The -1 start value is replaced by 16 when the constructor calls g(), so the first
     * c() does a full rebind.
     */
    public long dirtyFlags = -1L;

    /**
     * Describes the one included layout: index 0 maps the tag backup_stats to view slot 5 and
     * R.layout.backup_stats, which is why the constructor reads layout[5] as an ItemDetailBinding.
     */
    public static final StateHolder includedLayoutKeys = new StateHolder(6);

    public final Button firstButton;

    public final ItemDetailBinding includedBackupBinding;

    public final Button secondButton;

    public final Button thirdButton;

    static {
        includedLayoutKeys.setArrays(0, new String[]{"backup_stats"}, new int[]{5}, new int[]{R.layout.backup_stats});
    }

    public BackupStatsBinding2(final View view) {
        // mapBindings walks the view tree into an array of 6 slots, and the private constructor
        // casts each slot to its widget.
        this(view, ViewDataBinding.mapBindings(view, 6, BackupStatsBinding2.includedLayoutKeys, null));
    }

    private BackupStatsBinding2(final View view, final Object[] layout) {
        // Slot 1 is the text input handed to the base class as textField.
        super(null, view, (TextInputEditText) layout[1]);
        this.textField.setTag((Object) null);
        ((LinearLayout) layout[0]).setTag((Object) null);
        // c(), f(), g() and setLifecycleOwner call this binding without a null check, so slot 5
        // has to be filled.
        this.includedBackupBinding = (ItemDetailBinding) layout[5];
        if (this.includedBackupBinding != null) {
            this.includedBackupBinding.j = this;
        }
        this.firstButton = (Button) layout[2];
        this.firstButton.setTag((Object) null);
        this.secondButton = (Button) layout[3];
        this.secondButton.setTag((Object) null);
        this.thirdButton = (Button) layout[4];
        this.thirdButton.setTag((Object) null);
        view.setTag(R.id.dataBinding, (Object) this);
        // Ids 1, 2 and 3 are what handleClick receives from each listener. They are attached to
        // the first, second and third buttons only on a full rebind.
        this.unlockClickListener = new OnClickListener(1, 1, this);
        this.exitClickListener = new OnClickListener(2, 1, this);
        this.itemClickListener = new OnClickListener(3, 1, this);
        // Sets the full-rebind bit so that the first c() wires the listeners and reads every
        // value.
        this.g();
    }

    @Override
    public final void handleClick(final View view, final int id) {
        if (id != 1) {
            if (id != 2) {
                if (id == 3 && this.item != null) {
                    ItemViewModel.onButtonClick(view);
                }
            } else if (this.viewModel != null) {
                // Ends the process; the throw below is reached only if System.exit returns.
                System.exit(0);
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
            }
        } else {
            final FormViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                final DomainListViewModel instance = DomainListViewModel.instance;
                // The current text is the key passed to unlockWithKey. checkNotNull throws a
                // NullPointerException when the text LiveData holds no value, before unlock or
                // validate run.
                final Object key = viewModel.textLiveData.getValue();
                Intrinsics.checkNotNull(key);
                DomainListViewModel.unlockWithKey((String) key);
                viewModel.validate();
            }
        }
    }

    @Override
    public final void c() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final FormViewModel viewModel = this.viewModel;
        final ItemViewModel item = this.item;
        // The mask 0x16 covers bits 0x2, 0x4 and 0x10, any of which means the text must be
        // re-read.
        final long textFlags = dirtyFlags & 0x16L;
        String text;
        if (textFlags != 0L) {
            LiveData textData;
            if (viewModel != null) {
                textData = viewModel.textLiveData;
            } else {
                textData = null;
            }
            // Ids 0 and 1 passed to o are the same field ids that j distinguishes.
            o(1, textData);
            if (textData != null) {
                text = (String) textData.getValue();
            } else {
                text = null;
            }
        } else {
            text = null;
        }
        boolean enabled = false;
        final long enabledFlags = dirtyFlags & 0x19L;
        if (enabledFlags != 0L) {
            LiveData enabledData;
            if (item != null) {
                enabledData = item.enabledLiveData;
            } else {
                enabledData = null;
            }
            o(0, enabledData);
            // A missing item, LiveData or value unboxes to false, which disables the third button.
            enabled = ViewDataBinding.safeUnbox((enabledData != null) ? ((Boolean) enabledData.getValue()) : null);
        }
        if (textFlags != 0L) {
            TextViewBindingAdapter.setText(this.textField, text);
        }
        // Listeners and the text watcher are attached only on a full rebind, not on every pass.
        if ((dirtyFlags & 0x10L) != 0x0L) {
            TextViewBindingAdapter.setTextWatcher(this.textField, this.callback);
            this.firstButton.setOnClickListener(this.unlockClickListener);
            this.secondButton.setOnClickListener(this.exitClickListener);
            this.thirdButton.setOnClickListener(this.itemClickListener);
        }
        if ((dirtyFlags & 0x18L) != 0x0L) {
            this.includedBackupBinding.setViewModel(item);
        }
        if (enabledFlags != 0L) {
            this.thirdButton.setEnabled(enabled);
        }
        // Runs on every pass, whatever bits were set.
        this.includedBackupBinding.d();
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.includedBackupBinding.f()) {
            return true;
        }
        return false;
    }

    @Override
    public final void g() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        this.includedBackupBinding.g();
        this.l();
    }

    @Override
    public final boolean j(final int fieldId, final int fieldChange, final Object o) {
        if (fieldId != 0) {
            boolean changed = false;
            if (fieldId != 1) {
                return false;
            }
            final MutableLiveData textData = (MutableLiveData) o;
            if (fieldChange == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 0x2L;
                    changed = true;
                }
            }
            return changed;
        }
        final LiveData enabledData = (LiveData) o;
        return this.onChangeFlagZero(fieldChange);
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedBackupBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setItem(final ItemViewModel item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        this.b(1);
        this.l();
    }

    /**
     * Sets 0x1 for the enabled LiveData only when fieldChange is 0, and reports whether it did.
     */
    public final boolean onChangeFlagZero(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
}
