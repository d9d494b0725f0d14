/*
 * Binding for a static layout with no variables. The root ConstraintLayout and one TextView are
 * mapped, nothing is observed, and c only clears the dirty bits.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import zalvilia.keyring_free.R;

public final class ItemLabelBinding extends AbstractBinding
{
    /**
     * Maps view id text_backup to slot 1 of the two slots that mapBindings fills; slot 0 is the
     * root.
     */
    public static final SparseIntArray sViewIds;
    public long dirtyFlags;
    
    static {
        (sViewIds = new SparseIntArray()).put(R.id.text_backup, 1);
    }
    
    public ItemLabelBinding(final View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 2, null, sViewIds));
    }

    // Receives the views mapped from the layout before the superclass is set up
    private ItemLabelBinding(final View view, final Object[] array) {
        super(0, view, null);
        this.dirtyFlags = -1L;
        final TextView textView = (TextView) array[1];
        ((ConstraintLayout) array[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.g();
    }
    
    @Override
    public final void c() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean f() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    /**
     * Sets a single bit so that f reports pending work until the next c clears it.
     */
    @Override
    public final void g() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.l();
    }
    
    /**
     * No sources are observed, so every change is ignored.
     */
    @Override
    public final boolean j(final int n, final int n2, final Object o) {
        return false;
    }
}
