/*
 * Concrete binding over the LinearLayout its caller supplies; unlike the other Impl classes here
 * it maps no views and its constructor does not call g(), so dirtyFlags starts at 0 and f()
 * reports nothing pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public final class SingleLayoutBindingImpl extends SingleLayoutBinding {

    public static final SparseIntArray idMap;

    static {
        idMap = new SparseIntArray();
        idMap.put(zalvilia.keyring_free.R.id.rootLayout, 1);

    }
    public long dirtyFlags;

    public SingleLayoutBindingImpl(Object _bindingComponent, View root, LinearLayout layout) {
        super(_bindingComponent, root, layout); }

    @Override
    public final void c() {
        synchronized (this) {
            dirtyFlags = 0;
            
        }
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void g() {
        synchronized (this) {
                // g() sets 0x2 and calls l(); f() then stays true until c() zeroes the flags.
                dirtyFlags = 0x2L;
        }
        l();
    }

    @Override
    public final boolean j(int localFieldId, int fieldId, java.lang.Object object) {
        return false;
    }

}
