/*
 * Declares an item summary binding that stores an ItemViewModel and passes its constructor
 * arguments to the base class unchanged.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.item.ItemViewModel;

public abstract class ItemSummaryBinding extends ViewDataBinding {
    public ItemViewModel viewModel;

    public ItemSummaryBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }
}
