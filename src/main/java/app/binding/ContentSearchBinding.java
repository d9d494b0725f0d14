/*
 * Declares the search bar binding: it holds the search input and the clear button, keeps the main
 * view model and requires subclasses to implement setViewModel. The 2 passed to the base class
 * matches the two LiveData slots its implementation handles.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import ui.nav.MainViewModel;

public abstract class ContentSearchBinding extends ViewDataBinding {
    public final ImageButton clearButton;
    public final TextInputEditText searchInput;
    public MainViewModel viewModel;

    public ContentSearchBinding(Object obj, View view, TextInputEditText textInputEditText, ImageButton imageButton) {
        super(2, view, obj);
        this.searchInput = textInputEditText;
        this.clearButton = imageButton;
    }

    public abstract void setViewModel(MainViewModel mainViewModel);
}
