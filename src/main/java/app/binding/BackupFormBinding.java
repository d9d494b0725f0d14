/*
 * Binds a backup form layout (two text fields, four buttons and an included stats layout) to an
 * InputFormViewModel and an ItemViewModel. Setters and change callbacks mark work as bits in
 * dirtyFlags. Bits 0x1 to 0x10 follow the five sources that j handles, 0x20 marks a new view
 * model, 0x40 a new state and 0x80 a full rebind. c takes and clears those bits under the lock and
 * refreshes only the views whose mask matches. c also attaches two InputChangeListener instances
 * through setTextWatcher; their onChange posts field text back to the view model, and button taps
 * arrive in onClick by id.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import app.callback.ClickHandler;
import app.form.InputFormViewModel;
import app.item.ItemViewModel;
import app.store.StateHolder;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.widget.ErrorTextAdapters;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import zalvilia.keyring_free.R;

import zalvilia.keyring_free.generated.callback.OnClickListener;

public final class BackupFormBinding extends InputFormBinding implements ClickHandler
{
    public static final StateHolder sIncludes;
    /**
     * Index 0 makes this watcher copy nameInput into the view model; valueWatcher uses index 1 for
     * valueInput.
     */
    public final InputChangeListener nameWatcher;
    public final InputChangeListener valueWatcher;
    public final TextInputLayout firstLayout;
    /**
     * Pending-change bits. After construction, every update happens inside synchronized(this), so
     * c never loses a bit that a change callback sets on another thread.
     */
    public long dirtyFlags;
    /**
     * The constructor builds these with ids 4, 2, 3 and 1. c attaches actionListener to
     * actionButton, secondListener to firstButton, thirdListener to secondButton and
     * fourthListener to thirdButton.
     */
    public final OnClickListener fourthListener;
    public final OnClickListener secondListener;
    public final OnClickListener thirdListener;
    public final OnClickListener actionListener;
    public final TextInputLayout secondLayout;
    /**
     * Binding for the included backup_stats layout; c, f, g and setLifecycleOwner each also call
     * into it.
     */
    public final ItemDetailBinding backupStats;
    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    
    static {
        sIncludes = new StateHolder(10);
        // One include, backup_stats, goes into slot 9 of the 10 slots passed to mapBindings, and
        // the constructor reads it back as backupStats.
        sIncludes.setArrays(0, new String[]{"backup_stats"}, new int[]{9}, new int[]{R.layout.backup_stats});
    }
    
    public BackupFormBinding(final View view) {
        // mapBindings fills a 10-entry array with the layout's views and the include; the private
        // constructor unpacks it.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 10, sIncludes, null));
    }

    // Receives the views mapped from the layout before the superclass is set up
    private BackupFormBinding(final View view, final Object[] array) {
        // Slots 5, 2 and 4 become actionButton, nameInput and valueInput in InputFormBinding; the
        // remaining slots are read below.
        super(null, view, (Button) array[5], (TextInputEditText) array[2], (TextInputEditText) array[4]);
        this.nameWatcher = new InputChangeListener(this, 0);
        this.valueWatcher = new InputChangeListener(this, 1);
        // The -1 is temporary: g at the end of the constructor overwrites it.
        this.dirtyFlags = -1L;
        this.actionButton.setTag(null);
        final LinearLayout linearLayout = (LinearLayout) array[0];
        linearLayout.setTag(null);
        this.backupStats = (ItemDetailBinding) array[9];
        // Slot 9 can be null when the include is absent, so the back reference is set only when it
        // is present.
        if (this.backupStats != null) {
            this.backupStats.j = this;
        }
        this.firstLayout = (TextInputLayout) array[1];
        this.firstLayout.setTag(null);
        this.secondLayout = (TextInputLayout) array[3];
        this.secondLayout.setTag(null);
        this.firstButton = (Button) array[6];
        this.firstButton.setTag(null);
        this.secondButton = (Button) array[7];
        this.secondButton.setTag(null);
        this.thirdButton = (Button) array[8];
        this.thirdButton.setTag(null);
        this.nameInput.setTag(null);
        this.valueInput.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.fourthListener = new OnClickListener(4, 1, this);
        this.secondListener = new OnClickListener(2, 1, this);
        this.thirdListener = new OnClickListener(3, 1, this);
        this.actionListener = new OnClickListener(1, 1, this);
        // g leaves only bit 0x80 set. Every mask tested in c includes 0x80, so the first pass
        // reads all sources and attaches the listeners and text watchers.
        this.g();
    }
    
    /**
     * Copies dirtyFlags and clears it inside the lock, then recomputes only values whose mask
     * matches the copy and writes them to views. Changes arriving during the pass set fresh bits
     * for the next run. Example: if only valueLiveData changed, the copy is 0x10. It matches 0xB9
     * and 0xB0 but not 0xA1, 0xA8, 0xC6 or 0x80, so valueInput's text is the only view of this
     * binding that gets set.
     */
    @Override
    public final void c() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final InputFormViewModel mViewModel = this.m_viewModel;
        final ItemViewModel mstate = this.m_state;
        boolean hasError;
        String nameError;
        String valueError;
        String nameText;
        String valueText;
        // 0xB9 combines 0x80, 0x20, 0x10, 0x08 and 0x01: any of the three view-model sources, a
        // new view model or a full rebind.
        if ((dirtyFlags & 0xB9L) != 0x0L) {
            // 0xA1 covers the error source, a new view model and a full rebind.
            final long errorFlags = dirtyFlags & 0xA1L;
            if (errorFlags != 0x0L) {
                androidx.lifecycle.LiveData d;
                if (mViewModel != null) {
                    d = mViewModel.nameErrorLiveData;
                }
                else {
                    d = null;
                }
                // The index given to o for each source equals the j case that sets its bit: here 0
                // and bit 0x1.
                this.o(0, d);
                // safeUnbox turns a null Boolean into false, so a missing view model or unset
                // value clears the error.
                hasError = androidx.databinding.ViewDataBinding.safeUnbox(d != null ? (Boolean) d.getValue() : null);
                if (errorFlags != 0x0L) {
                    dirtyFlags |= hasError ? 2560L : 1280L;
                }
                // Both layouts get the same error_keys_differ string when the flag is true and an
                // empty string otherwise, so nameErrorLiveData alone drives the errors on both
                // fields.
                nameError = hasError ? this.firstLayout.getResources().getString(R.string.error_keys_differ) : "";
                valueError = hasError ? this.secondLayout.getResources().getString(R.string.error_keys_differ) : "";
            }
            else {
                // Defaults set when a mask misses are placeholders. Every view update below is
                // gated by the same mask that computes its value, so they are never written.
                valueError = null;
                nameError = null;
                hasError = false;
            }
            if ((dirtyFlags & 0xA8L) != 0x0L) {
                androidx.lifecycle.LiveData live;
                if (mViewModel != null) {
                    live = mViewModel.nameLiveData;
                }
                else {
                    live = null;
                }
                this.o(3, live);
                if (live != null) {
                    nameText = (String) live.getValue();
                }
                else {
                    nameText = null;
                }
            }
            else {
                nameText = null;
            }
            if ((dirtyFlags & 0xB0L) != 0x0L) {
                androidx.lifecycle.LiveData d2;
                if (mViewModel != null) {
                    d2 = mViewModel.valueLiveData;
                }
                else {
                    d2 = null;
                }
                this.o(4, d2);
                if (d2 != null) {
                    valueText = (String) d2.getValue();
                }
                else {
                    valueText = null;
                }
            }
            else {
                valueText = null;
            }
        }
        else {
            valueText = null;
            valueError = null;
            nameText = null;
            nameError = null;
            hasError = false;
        }
        boolean firstEnabled;
        boolean thirdEnabled;
        // 0xC6 groups the state-driven values: full rebind 0x80, new state 0x40, and the two
        // enabled sources 0x04 and 0x02.
        if ((dirtyFlags & 0xC6L) != 0x0L) {
            if ((dirtyFlags & 0xC2L) != 0x0L) {
                androidx.lifecycle.LiveData d3;
                if (mstate != null) {
                    // The state's firstEnabled is read at index 1 (bit 0x2) and, further down,
                    // enables secondButton.
                    d3 = mstate.firstEnabled;
                }
                else {
                    d3 = null;
                }
                this.o(1, d3);
                firstEnabled = androidx.databinding.ViewDataBinding.safeUnbox(d3 != null ? (Boolean) d3.getValue() : null);
            }
            else {
                firstEnabled = false;
            }
            if ((dirtyFlags & 0xC4L) != 0x0L) {
                androidx.lifecycle.LiveData d4;
                if (mstate != null) {
                    // The state's thirdEnabled is read at index 2 (bit 0x4); j sends that slot to
                    // onChangeValueState, and the value enables thirdButton.
                    d4 = mstate.thirdEnabled;
                }
                else {
                    d4 = null;
                }
                this.o(2, d4);
                thirdEnabled = androidx.databinding.ViewDataBinding.safeUnbox(d4 != null ? (Boolean) d4.getValue() : null);
            }
            else {
                thirdEnabled = false;
            }
        }
        else {
            firstEnabled = false;
            thirdEnabled = false;
        }
        // Listeners and text watchers are attached only on a full rebind (0x80); setting a new
        // view model or state alone does not reattach them.
        if ((dirtyFlags & 0x80L) != 0x0L) {
            this.actionButton.setOnClickListener(this.actionListener);
            this.firstButton.setOnClickListener(this.secondListener);
            this.secondButton.setOnClickListener(this.thirdListener);
            this.thirdButton.setOnClickListener(this.fourthListener);
            TextViewBindingAdapter.setTextWatcher(this.nameInput, this.nameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.valueInput, this.valueWatcher);
        }
        if ((dirtyFlags & 0xC0L) != 0x0L) {
            // Runs when the state changes or on a full rebind, handing the same ItemViewModel to
            // the included stats binding.
            this.backupStats.setViewModel(mstate);
        }
        if ((dirtyFlags & 0xA1L) != 0x0L) {
            this.firstLayout.setErrorEnabled(hasError);
            ErrorTextAdapters.setErrorText(this.firstLayout, nameError);
            this.secondLayout.setErrorEnabled(hasError);
            ErrorTextAdapters.setErrorText(this.secondLayout, valueError);
        }
        if ((dirtyFlags & 0xC2L) != 0x0L) {
            this.secondButton.setEnabled(firstEnabled);
        }
        if ((dirtyFlags & 0xC4L) != 0x0L) {
            this.thirdButton.setEnabled(thirdEnabled);
        }
        if ((dirtyFlags & 0xA8L) != 0x0L) {
            // TextViewBindingAdapter.setText returns early when the field already holds the same
            // text, so text echoed back from the watcher through nameLiveData does not rewrite the
            // field.
            TextViewBindingAdapter.setText(this.nameInput, nameText);
        }
        if ((dirtyFlags & 0xB0L) != 0x0L) {
            TextViewBindingAdapter.setText(this.valueInput, valueText);
        }
        // Called on every pass, whatever bits were set.
        this.backupStats.d();
    }
    
    /**
     * Reports pending work when this binding has any dirty bit or the included binding's f returns
     * true. The lock is released before the included binding is asked.
     */
    @Override
    public final boolean f() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.backupStats.f()) {
            return true;
        }
        return false;
    }
    
    /**
     * Overwrites dirtyFlags with only 0x80, discarding narrower bits, since 0x80 is in every mask
     * c tests. Then calls the included binding's g and l.
     */
    @Override
    public final void g() {
        synchronized (this) {
            this.dirtyFlags = 128L;
        }
        this.backupStats.g();
        this.l();
    }
    
    /**
     * Maps a change from source n to its dirty bit: 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8 and 4
     * to 0x10. Only change kind n2 of 0 is recorded; any other kind, or an unknown n, returns
     * false and leaves the flags untouched.
     */
    @Override
    public final boolean j(final int n, final int n2, final Object o) {
        if (n != 0) {
            boolean changed = true;
            if (n != 1) {
                if (n != 2) {
                    if (n != 3) {
                        if (n != 4) {
                            return false;
                        }
                        final androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) o;
                        if (n2 == 0) {
                            synchronized (this) {
                                this.dirtyFlags |= 0x10L;
                            }
                        }
                        else {
                            changed = false;
                        }
                        return changed;
                    }
                    final androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) o;
                    return this.onChangeNameState(n2);
                }
                final androidx.lifecycle.MediatorLiveData liveData = (androidx.lifecycle.MediatorLiveData) o;
                return this.onChangeValueState(n2);
            }
            final androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) o;
            return this.onChangeFirstEnabled(n2);
        }
        final androidx.lifecycle.MediatorLiveData liveData = (androidx.lifecycle.MediatorLiveData) o;
        return this.onChangeLoadingState(n2);
    }
    
    /**
     * Passes the owner on to the included binding so both observe LiveData with the same
     * lifecycle.
     */
    @Override
    public final void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.backupStats.setLifecycleOwner(owner);
    }
    
    /**
     * Id 1 saves through the view model. Ids 3 and 4 call the static ItemViewModel.onEdit and
     * onRemove, and id 2 calls System.exit. Each case first checks that its model field is set,
     * and unknown ids do nothing.
     */
    @Override
    public final void onClick(final View view, final int i) {
        switch (i) {
            case 4: {
                if (this.m_state != null) {
                    ItemViewModel.onRemove();
                }
                break;
            }
            case 3: {
                if (this.m_state != null) {
                    ItemViewModel.onEdit(view);
                }
                break;
            }
            case 2: {
                if (this.m_viewModel != null) {
                    System.exit(0);
                    throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
                }
                break;
            }
            case 1: {
                final InputFormViewModel viewModel = this.m_viewModel;
                if (viewModel != null) {
                    viewModel.save();
                }
                break;
            }
        }
    }
    
    /**
     * Stores the state and sets bit 0x40, which feeds the enabled-state masks and the included
     * binding's model; then calls b(1) and l.
     */
    @Override
    public final void setState(final ItemViewModel mstate) {
        this.m_state = mstate;
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        this.b(1);
        this.l();
    }

    /**
     * Bit 0x20 makes c re-read the error, name and value sources; then calls b(5) and l.
     */
    @Override
    public final void setViewModel(final InputFormViewModel viewModel) {
        this.m_viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        this.b(5);
        this.l();
    }

    public final boolean onChangeFirstEnabled(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Called by j for slot 2, the state's thirdEnabled; sets bit 0x4 only for change kind 0.
     */
    public final boolean onChangeValueState(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Called by j for slot 0, nameErrorLiveData; sets bit 0x1 only for change kind 0.
     */
    public final boolean onChangeLoadingState(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeNameState(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
}
