/*
 * Declares the list row binding for one DomainKey entry: three TextViews for domain, key and
 * login, the row's entry, the edit view model and an abstract setViewModel. inflate builds a row
 * from R.layout.list_item through DataBindingUtil and attaches it to the parent only when asked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.EditItemViewModel;
import zalvilia.keyring_free.R;
import zalvilia.keyring_free.datasources.DomainKey;

public abstract class DomainDetailBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    public DomainKey item;
    public EditItemViewModel viewModel;
    public final TextView domainText;
    public final TextView keyText;
    public final TextView loginText;

    static {
        DEFAULT_ID = 0;
    }

    public DomainDetailBinding(Object obj, View view, TextView textView, TextView textView2, TextView textView3) {
        // The second and third TextView arguments become keyText and loginText, so callers must
        // pass them in that order.
        super(1, view, obj);
        this.domainText = textView;
        this.keyText = textView2;
        this.loginText = textView3;
    }

    public abstract void setViewModel(EditItemViewModel editItemViewModel);

    /** Inflates one list_item row and binds it. */
    public static DomainDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.list_item, parent, attachToParent);
    }
}
