/*
 * Binds a FrameLayout holding the spreadsheet_text view, with no bound variables and no observed
 * data. The constructor maps two entries, clears the root's tag and calls g(). g() sets the single
 * dirty bit, f() reports it, c() only clears it, and j() turns down every change notification.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import zalvilia.keyring_free.R;

public final class FrameTextBinding extends AbstractBinding {
    public static final SparseIntArray viewIdIndex;
    public long dirtyFlags;

    static {
        SparseIntArray resourceIds = new SparseIntArray();
        viewIdIndex = resourceIds;
        // spreadsheet_text takes index 1 of the mapped array; index 0 is the root FrameLayout.
        resourceIds.put(R.id.spreadsheet_text, 1);
    }

    public FrameTextBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 2, null, viewIdIndex));
    }

    private FrameTextBinding(View root, Object[] bindings) {
        super(0, root, null);
        // Replaced with 1 when the closing g() runs.
        this.dirtyFlags = -1L;
        TextView textView = (TextView) bindings[1];
        ((FrameLayout) bindings[0]).setTag(null);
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
