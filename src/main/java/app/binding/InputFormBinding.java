/*
 * Abstract base for the input form. It holds the action button and two text inputs passed up by a
 * subclass, plus the two models it binds. Subclasses implement setState and setViewModel;
 * getViewModel reads m_viewModel and returns null until it is set.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import app.form.InputFormViewModel;
import app.item.ItemViewModel;
import com.google.android.material.textfield.TextInputEditText;

public abstract class InputFormBinding extends androidx.databinding.ViewDataBinding
{
    public final Button actionButton;
    public final TextInputEditText nameInput;
    public final TextInputEditText valueInput;
    public ItemViewModel m_state;
    public InputFormViewModel m_viewModel;
    
    public InputFormBinding(final Object o, final View view, final Button actionButton, final TextInputEditText nameInput, final TextInputEditText valueInput) {
        super(5, view, o);
        this.actionButton = actionButton;
        this.nameInput = nameInput;
        this.valueInput = valueInput;
    }

    public abstract void setState(ItemViewModel state);

    public abstract void setViewModel(InputFormViewModel viewModel);

    public InputFormViewModel getViewModel() {
        return m_viewModel;
    }
}
