/*
 * Abstract base for an editor layout. It keeps three text inputs, four image buttons and two
 * action buttons handed in by a subclass, plus the EditItemViewModel the subclass binds. Subclass
 * calls must pass views in the parameter order, which interleaves icons and inputs: three icons,
 * first input, fourth icon, second and third inputs, then the two actions.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import app.ui.EditItemViewModel;
import com.google.android.material.textfield.TextInputEditText;

public abstract class EditorFormBinding extends androidx.databinding.ViewDataBinding
{
    public final Button firstAction;
    public final ImageButton firstIcon;
    public final TextInputEditText firstInput;
    public final ImageButton fourthIcon;
    public final Button secondAction;
    public final ImageButton secondIcon;
    public final TextInputEditText secondInput;
    public final ImageButton thirdIcon;
    public final TextInputEditText thirdInput;
    public EditItemViewModel viewModel;
    
    public EditorFormBinding(final Object o, final View view, final ImageButton firstIcon, final ImageButton secondIcon, final ImageButton thirdIcon, final TextInputEditText firstInput, final ImageButton fourthIcon, final TextInputEditText secondInput, final TextInputEditText thirdInput, final Button firstAction, final Button secondAction) {
        super(4, view, o);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.firstInput = firstInput;
        this.fourthIcon = fourthIcon;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
    }
}
