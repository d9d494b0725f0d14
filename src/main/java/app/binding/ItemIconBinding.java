/*
 * Binds a RelativeLayout row with an autofill label and icon, but holds no bound variables and
 * observes no data. The constructor maps three entries, clears the root's tag and calls g(). g()
 * sets a single dirty bit, f() reports it, and c() clears it without writing to any view. j()
 * turns down every change notification, so only g() can make the binding dirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import zalvilia.keyring_free.R;

public final class ItemIconBinding extends AbstractBinding {
    public static final SparseIntArray viewIdIndex;
    public long dirtyFlags;

    static {
        SparseIntArray resourceIds = new SparseIntArray();
        viewIdIndex = resourceIds;
        // autofill_label and autofill_icon take indexes 1 and 2; with the root RelativeLayout at
        // index 0 that makes the 3 entries passed to mapBindings.
        resourceIds.put(R.id.autofill_label, 1);
        resourceIds.put(R.id.autofill_icon, 2);
    }

    public ItemIconBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 3, null, viewIdIndex));
    }

    private ItemIconBinding(View root, Object[] bindings) {
        super(0, root, null);
        // Replaced with 1 by the closing g().
        this.dirtyFlags = -1L;
        TextView textView = (TextView) bindings[1];
        ImageView imageView = (ImageView) bindings[2];
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        g();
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

    @Override
    public final void g() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        l();
    }

    @Override
    public final boolean j(int localFieldId, int changeId, Object changed) {
        return false;
    }
}
