/*
 * Binds a LinearLayout holding two RecyclerViews with no observed data. The constructor passes the
 * mapped lists to the base class, clears the container's tag, tags the root with this binding and
 * calls g(); f() then stays true until c() clears dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import zalvilia.keyring_free.R;

public final class TwoListBindingImpl extends AbstractTwoListBinding {

  public static final SparseIntArray idMap;

  static {
    idMap = new SparseIntArray();
    // binds[0] is the root container, so the lists take slots 1 and 2 and mapBindings gets 3.
    idMap.put(R.id.listResults, 1);
    idMap.put(R.id.selectedList, 2);
  }

  public long dirtyFlags = -1L;


  public TwoListBindingImpl(View root) {
    this(root, mapBindings(root, 3, null, idMap));
  }

  private TwoListBindingImpl(View root, Object[] binds) {
    super(null, root, (RecyclerView) binds[1], (RecyclerView) binds[2]);
    final LinearLayout container = ((LinearLayout) binds[0]);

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
      dirtyFlags = 0x1L;
    }
    l();
  }

  @Override
  public final boolean j(int localFieldId, int fieldId, Object object) {
    return false;
  }
}
