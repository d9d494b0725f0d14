/*
 * Copies text typed into one of TwoLayoutFormBinding's three text fields back into the matching
 * FormViewModel LiveData. The binding creates instances with index 0, 1 and 2 and attaches them as
 * text watchers in c() on its full rebind.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;
import form.FormViewModel;

public final class FormFieldTextCallback implements InverseBindingListener {

    /**
     * Index 0 maps firstTextField to firstLiveData, and 1 maps secondTextField to secondLiveData.
     * Every other value maps thirdTextField to thirdLiveData.
     */
    public final int index;

    public final TwoLayoutFormBinding owner;

    public FormFieldTextCallback(TwoLayoutFormBinding owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onChange() {
        switch (index) {
            case 0: {
                TwoLayoutFormBinding owner = this.owner;
                // getTextString reads the field's current text. A null formViewModel or LiveData
                // makes the edit a no-op.
                String value = TextViewBindingAdapter.getTextString(owner.firstTextField);
                FormViewModel viewModel = owner.formViewModel;
                if (viewModel != null) {
                    MutableLiveData firstText = viewModel.firstLiveData;
                    if (firstText != null) {
                        firstText.postValue(value);
                    }
                }
                break;
            }
            case 1: {
                TwoLayoutFormBinding owner = this.owner;
                String value = TextViewBindingAdapter.getTextString(owner.secondTextField);
                FormViewModel viewModel = owner.formViewModel;
                if (viewModel != null) {
                    MutableLiveData secondText = viewModel.secondLiveData;
                    if (secondText != null) {
                        // postValue delivers the value later on the main thread, so a read right
                        // after this call may still see the old text.
                        secondText.postValue(value);
                    }
                }
                break;
            }
            default: {
                TwoLayoutFormBinding owner = this.owner;
                String value = TextViewBindingAdapter.getTextString(owner.thirdTextField);
                FormViewModel viewModel = owner.formViewModel;
                if (viewModel != null) {
                    MutableLiveData thirdText = viewModel.thirdLiveData;
                    if (thirdText != null) {
                        thirdText.postValue(value);
                    }
                }
                break;
            }
        }
    }
}
