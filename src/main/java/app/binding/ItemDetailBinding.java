/*
 * Declares the item detail binding, which keeps the item view model, leaves setViewModel to
 * subclasses and passes its constructor arguments straight to the base class.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.item.ItemViewModel;

public abstract class ItemDetailBinding extends ViewDataBinding {
    public ItemViewModel viewModel;

    public ItemDetailBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

    public abstract void setViewModel(ItemViewModel viewModel);
}
