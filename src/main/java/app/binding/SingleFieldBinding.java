/*
 * Base for bindings with one text input plus an ItemViewModel and a FormViewModel.
 * BackupStatsBinding2 extends it and reads both model fields in c() and handleClick.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import form.FormViewModel;
import app.item.ItemViewModel;

public abstract class SingleFieldBinding extends ViewDataBinding {
    public ItemViewModel item;

    public final TextInputEditText textField;

    public FormViewModel viewModel;

    public SingleFieldBinding(final Object o, final View view, final TextInputEditText textField) {
        // The 2 matches the two field ids, 0 and 1, that BackupStatsBinding2.j handles.
        super(2, view, o);
        this.textField = textField;
    }

    public abstract void setItem(final ItemViewModel p0);
}
