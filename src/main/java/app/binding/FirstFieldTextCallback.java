/*
 * Copies text typed into one of PasswordGeneratorBinding's three inputs back into the matching
 * EditItemViewModel LiveData. PasswordGeneratorBinding creates instances with index 0, 1 and 2 and
 * installs them as text watchers in c() on its full rebind, so each edit flows from the view to
 * the view model.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;
import app.ui.EditItemViewModel;

public final class FirstFieldTextCallback implements InverseBindingListener {

    /**
     * Index 0 selects firstInput and domainText, and 1 selects secondInput and keyText. Every
     * other value selects thirdInput and loginText.
     */
    public final int index;

    public final PasswordGeneratorBinding owner;

    public FirstFieldTextCallback(PasswordGeneratorBinding owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onChange() {
        switch (index) {
            case 0: {
                PasswordGeneratorBinding owner = this.owner;
                String value = TextViewBindingAdapter.getTextString(owner.firstInput);
                EditItemViewModel viewModel = owner.viewModel;
                if (viewModel != null) {
                    MutableLiveData domainLiveData = viewModel.domainText;
                    if (domainLiveData != null) {
                        // postValue delivers the value to the main thread later. Nothing is
                        // written when the view model or its LiveData is null.
                        domainLiveData.postValue(value);
                    }
                }
                break;
            }
            case 1: {
                PasswordGeneratorBinding owner = this.owner;
                String value = TextViewBindingAdapter.getTextString(owner.secondInput);
                EditItemViewModel viewModel = owner.viewModel;
                if (viewModel != null) {
                    MutableLiveData keyLiveData = viewModel.keyText;
                    if (keyLiveData != null) {
                        keyLiveData.postValue(value);
                    }
                }
                break;
            }
            default: {
                PasswordGeneratorBinding owner = this.owner;
                String value = TextViewBindingAdapter.getTextString(owner.thirdInput);
                EditItemViewModel viewModel = owner.viewModel;
                if (viewModel != null) {
                    MutableLiveData loginLiveData = viewModel.loginText;
                    if (loginLiveData != null) {
                        loginLiveData.postValue(value);
                    }
                }
                break;
            }
        }
    }
}
