/*
 * Binds a stats panel with four buttons and an included backup_stats layout to an ItemViewModel.
 * Three LiveData flags on the model gate the buttons: firstEnabled the first, secondEnabled the
 * second, and thirdEnabled both the third and the fourth. Change callbacks set bits 0x1, 0x2 and
 * 0x4, and g sets 0x10 for a full rebind. c clears the bits under the lock and updates only the
 * matching views. Taps arrive in onClick by listener id, and each case is guarded by a non-null
 * viewModel.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import app.callback.ClickHandler;
import app.dropbox.DropboxManager;
import app.item.ItemViewModel;
import app.startup.DomainListViewModel;
import app.store.StateHolder;

import zalvilia.keyring_free.R;

import zalvilia.keyring_free.generated.callback.OnClickListener;

public final class BackupStatsBinding extends ItemSummaryBinding implements ClickHandler {
    public static final StateHolder sIncludes;
    public final OnClickListener fourthListener;
    /**
     * Starts at -1 only until the constructor's g sets 0x10; later updates all happen under
     * synchronized(this).
     */
    public long dirtyFlags = -1L;
    public final OnClickListener firstListener;
    public final OnClickListener thirdListener;
    public final OnClickListener secondListener;
    public final ItemDetailBinding backupStats;
    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    public final Button fourthButton;
    
    static {
        sIncludes = new StateHolder(6);
        // Single include, backup_stats, placed at slot 5 of the six slots mapped in the
        // constructor.
        sIncludes.setArrays(0, new String[]{"backup_stats"}, new int[]{5}, new int[]{R.layout.backup_stats});
    }
    
    public BackupStatsBinding(final View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 6, sIncludes, null));
    }

    // Receives the views mapped from the layout before the superclass is set up
    private BackupStatsBinding(final View view, final Object[] array) {
        // The 3 matches the three sources that j handles, numbered 0 to 2.
        super(3, view, null);
        final LinearLayout linearLayout = (LinearLayout) array[0];
        linearLayout.setTag(null);
        this.backupStats = (ItemDetailBinding) array[5];
        if (this.backupStats != null) {
            this.backupStats.j = this;
        }
        this.firstButton = (Button) array[1];
        this.firstButton.setTag(null);
        this.secondButton = (Button) array[2];
        this.secondButton.setTag(null);
        this.thirdButton = (Button) array[3];
        this.thirdButton.setTag(null);
        this.fourthButton = (Button) array[4];
        this.fourthButton.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.fourthListener = new OnClickListener(4, 1, this);
        this.secondListener = new OnClickListener(2, 1, this);
        this.thirdListener = new OnClickListener(3, 1, this);
        this.firstListener = new OnClickListener(1, 1, this);
        // Leaves only bit 0x10, which is part of every mask in c, so the first pass reads all
        // three flags and attaches the four listeners.
        this.g();
    }
    
    /**
     * Copies and clears dirtyFlags, then re-reads a flag only when its own bit or 0x10 is set.
     * Example: a change in secondEnabled gives 0x2. It passes 0x1F and 0x1A but not 0x19, 0x1C,
     * 0x18 or 0x10, so only secondButton's enabled state is rewritten.
     */
    @Override
    public final void c() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ItemViewModel mstate = this.viewModel;
        boolean m;
        boolean m2;
        boolean m3;
        if ((dirtyFlags & 0x1FL) != 0x0L) {
            if ((dirtyFlags & 0x19L) != 0x0L) {
                androidx.lifecycle.LiveData d;
                if (mstate != null) {
                    d = mstate.firstEnabled;
                }
                else {
                    d = null;
                }
                // Indexes 0, 1 and 2 given to o here are the same numbers that j maps to bits 0x1,
                // 0x2 and 0x4.
                this.o(0, d);
                // safeUnbox yields false for a null Boolean, so a missing model or unset value
                // disables the button.
                m = androidx.databinding.ViewDataBinding.safeUnbox(d != null ? (Boolean) d.getValue() : null);
            }
            else {
                m = false;
            }
            if ((dirtyFlags & 0x1AL) != 0x0L) {
                androidx.lifecycle.LiveData d2;
                if (mstate != null) {
                    d2 = mstate.secondEnabled;
                }
                else {
                    d2 = null;
                }
                this.o(1, d2);
                m2 = androidx.databinding.ViewDataBinding.safeUnbox(d2 != null ? (Boolean) d2.getValue() : null);
            }
            else {
                m2 = false;
            }
            if ((dirtyFlags & 0x1CL) != 0x0L) {
                androidx.lifecycle.LiveData d3;
                if (mstate != null) {
                    d3 = mstate.thirdEnabled;
                }
                else {
                    d3 = null;
                }
                this.o(2, d3);
                m3 = androidx.databinding.ViewDataBinding.safeUnbox(d3 != null ? (Boolean) d3.getValue() : null);
            }
            else {
                m3 = false;
            }
        }
        else {
            m3 = false;
            m2 = false;
            m = false;
        }
        if ((dirtyFlags & 0x18L) != 0x0L) {
            this.backupStats.setViewModel(mstate);
        }
        if ((dirtyFlags & 0x19L) != 0x0L) {
            this.firstButton.setEnabled(m);
        }
        if ((dirtyFlags & 0x10L) != 0x0L) {
            this.firstButton.setOnClickListener(this.firstListener);
            this.secondButton.setOnClickListener(this.secondListener);
            this.thirdButton.setOnClickListener(this.thirdListener);
            this.fourthButton.setOnClickListener(this.fourthListener);
        }
        if ((dirtyFlags & 0x1AL) != 0x0L) {
            this.secondButton.setEnabled(m2);
        }
        if ((dirtyFlags & 0x1CL) != 0x0L) {
            this.thirdButton.setEnabled(m3);
            this.fourthButton.setEnabled(m3);
        }
        this.backupStats.d();
    }
    
    /**
     * True when this binding has dirty bits or the included binding's f returns true; the lock is
     * released before the child is asked.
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
     * Replaces all bits with 0x10, then calls the included binding's g and l.
     */
    @Override
    public final void g() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        this.backupStats.g();
        this.l();
    }
    
    /**
     * Maps slot 0 to bit 0x1, slot 1 to 0x2 and slot 2 to 0x4, recording only change kind 0; other
     * kinds or slots return false.
     */
    @Override
    public final boolean j(final int n, final int n2, final Object o) {
        if (n != 0) {
            boolean changed = true;
            if (n != 1) {
                if (n != 2) {
                    return false;
                }
                final androidx.lifecycle.MediatorLiveData liveData = (androidx.lifecycle.MediatorLiveData) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4L;
                    }
                }
                else {
                    changed = false;
                }
                return changed;
            }
            final androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) o;
            return this.onChangeSecondEnabled(n2);
        }
        final androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) o;
        return this.onChangeFirstEnabled(n2);
    }
    
    /**
     * Shares the lifecycle owner with the included binding.
     */
    @Override
    public final void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.backupStats.setLifecycleOwner(owner);
    }
    
    /**
     * Each id matches its button's listener. firstButton (1) calls onEdit, and secondButton (2)
     * calls DropboxManager.clearSession. thirdButton (3) calls enqueueDropboxWork and then
     * deleteDatabase, in that order, and fourthButton (4) calls onRemove.
     */
    @Override
    public final void onClick(final View view, final int i) {
        switch (i) {
            case 4: {
                if (this.viewModel != null) {
                    ItemViewModel.onRemove();
                }
                break;
            }
            case 3: {
                if (this.viewModel != null) {
                    final DomainListViewModel instance = DomainListViewModel.instance;
                    DomainListViewModel.enqueueDropboxWork();
                    DomainListViewModel.deleteDatabase();
                }
                break;
            }
            case 2: {
                if (this.viewModel != null) {
                    final boolean sessionStarted = DropboxManager.sessionStarted;
                    DropboxManager.clearSession();
                }
                break;
            }
            case 1: {
                if (this.viewModel != null) {
                    ItemViewModel.onEdit(view);
                }
                break;
            }
        }
    }

    /**
     * Called by j for slot 0, firstEnabled; sets bit 0x1 only for change kind 0.
     */
    public final boolean onChangeFirstEnabled(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Called by j for slot 1, secondEnabled; sets bit 0x2 only for change kind 0.
     */
    public final boolean onChangeSecondEnabled(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
}
