/*
 * Implements the content_main binding with a dirty flag and no bound values: g() sets the flag,
 * f() reports it, and c() only clears it, writing nothing to any view.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ContentMainBindingImpl extends ContentMainBinding {
    public long mDirtyFlags;

    /**
     * The constructor does not call g(), so the flag stays 0 until g() is called.
     */
    public ContentMainBindingImpl(Object obj, View view, ConstraintLayout constraintLayout) {
        super(obj, view, constraintLayout);
    }

    @Override
    public final void c() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void g() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        l();
    }

    @Override
    public final boolean j(int i3, int i4, Object obj) {
        return false;
    }
}
