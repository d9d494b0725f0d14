/*
 * Binds a ConstraintLayout root holding one TextView and observes no data, so j() always returns
 * false and c() only clears the dirty flags. The constructor maps the views, clears the
 * container's tag, tags the root with this binding and ends by calling g().
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import zalvilia.keyring_free.R;

public final class ConstrainedTextBindingImpl extends AbstractBinding {

  public static final SparseIntArray idMap;

  static {
    idMap = new SparseIntArray();
    // The root container fills slot 0, so the text view takes slot 1 and mapBindings sizes the
    // array at 2.
    idMap.put(R.id.text, 1);
  }

  public long dirtyFlags = -1L;


  public ConstrainedTextBindingImpl(View root) {
    this(root, mapBindings(root, 2, null, idMap));
  }

  private ConstrainedTextBindingImpl(View root, Object[] binds) {
    super(0, root, null);
    final TextView text = (TextView) binds[1];
    final ConstraintLayout container = (ConstraintLayout) binds[0];

    container.setTag(null);
    root.setTag(R.id.dataBinding, this);
    g();
  }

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
      dirtyFlags = 1L;
    }
    l();
  }

  @Override
  public final boolean j(int localFieldId, int fieldId, Object object) {
    return false;
  }

}
