/*
 * Base binding holding a results list and a selected list, both RecyclerViews filled in by
 * TwoListBindingImpl; it passes 0 to the superclass where the key list base passes 6.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractTwoListBinding extends ViewDataBinding {
  public final RecyclerView listResults;

  public final RecyclerView selectedList;

  public AbstractTwoListBinding(Object _bindingComponent, View _root,
      RecyclerView listResults, RecyclerView selectedList) {
    super(0, _root, _bindingComponent);
    this.listResults = listResults;
    this.selectedList = selectedList;
  }
}
