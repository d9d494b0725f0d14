package app.listener;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.BackupStatsBinding2;
import app.binding.ContentSearchBindingImpl;
import form.FormViewModel;
import ui.nav.MainViewModel;

/**
 * Writes a bound text field back into its view model when the text changes. Kind 13 is the app bar's search
 * field (MainViewModel.searchTerm), kind 14 the master key field of the unlock dialog (FormViewModel.textLiveData).
 * Without a view model the text is dropped.
 */
public class BindingListener implements InverseBindingListener {
    public final int kind;
    public final ViewDataBinding owner;

    public BindingListener(int kind, ViewDataBinding owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onChange() {
        if (kind == 13) {
            ContentSearchBindingImpl search = (ContentSearchBindingImpl) owner;
            String text = TextViewBindingAdapter.getTextString(search.searchInput);
            MainViewModel viewModel = search.viewModel;
            if (viewModel != null && viewModel.searchTerm != null) {
                ((MutableLiveData) viewModel.searchTerm).postValue(text);
            }
        } else {
            BackupStatsBinding2 unlock = (BackupStatsBinding2) owner;
            String text = TextViewBindingAdapter.getTextString(unlock.textField);
            FormViewModel viewModel = unlock.viewModel;
            if (viewModel != null && viewModel.textLiveData != null) {
                ((MutableLiveData) viewModel.textLiveData).postValue(text);
            }
        }
    }
}
