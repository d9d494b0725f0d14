/*
 * Base for bindings with three text inputs and a FormViewModel. TwoLayoutFormBinding extends it,
 * and its watchers and c() reach the fields and formViewModel through these public members.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import form.FormViewModel;

public abstract class ThreeFieldFormBinding extends ViewDataBinding {
    public final TextInputEditText firstTextField;

    public FormViewModel formViewModel;
    public final TextInputEditText secondTextField;

    public final TextInputEditText thirdTextField;

    public ThreeFieldFormBinding(final Object o, final View view, final TextInputEditText firstTextField, final TextInputEditText secondTextField, final TextInputEditText thirdTextField) {
        // The 4 matches the field ids 0 to 3 that TwoLayoutFormBinding.j handles.
        super(4, view, o);
        this.firstTextField = firstTextField;
        this.secondTextField = secondTextField;
        this.thirdTextField = thirdTextField;
    }
}
