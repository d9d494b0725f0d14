/*
 * Base binding for the key list screen, holding the results RecyclerView, the floating action
 * button and the EditItemViewModel that KeyListBindingImpl reads in c() and onClick; getDomainKeys
 * returns the same listResults view under another name.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.ui.EditItemViewModel;

public abstract class AbstractKeyListBinding extends ViewDataBinding {
  public final RecyclerView listResults;

  public final FloatingActionButton newKeyFab;

  public EditItemViewModel viewModel;

  public AbstractKeyListBinding(Object _bindingComponent, View _root,
      RecyclerView listResults, FloatingActionButton newKeyFab) {
    // The 6 matches the slot numbers 0 to 5 that KeyListBindingImpl hands to o() and handles in
    // j().
    super(6, _root, _bindingComponent);
    this.listResults = listResults;
    this.newKeyFab = newKeyFab;
  }

  /** The list of entries (HomeFragment's name for listResults). */
  public RecyclerView getDomainKeys() {
    return listResults;
  }
}
