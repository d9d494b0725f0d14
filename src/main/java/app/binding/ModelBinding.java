/*
 * Abstract base that only adds the EditItemViewModel field its subclasses read when binding.
 */
package app.binding;

import android.view.View;

import app.ui.EditItemViewModel;

public abstract class ModelBinding extends androidx.databinding.ViewDataBinding
{
    public EditItemViewModel viewModel;
    
    public ModelBinding(final int n, final View view, final Object o) {
        super(n, view, o);
    }
}
