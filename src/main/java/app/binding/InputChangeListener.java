/*
 * Two-way text listener for BackupFormBinding. When a field changes, onChange reads that field's
 * current text and posts it into the matching LiveData of the form's view model. Index 0 selects
 * nameInput and nameLiveData; every other index selects valueInput and valueLiveData.
 */
package app.binding;

import app.form.InputFormViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class InputChangeListener implements androidx.databinding.InverseBindingListener
{
    public final int index;
    public final BackupFormBinding owner;
    
    public InputChangeListener(final BackupFormBinding owner, final int index) {
        this.index = index;
        this.owner = owner;
    }
    
    @Override
    public final void onChange() {
        final int index = this.index;
        final InputFormBinding owner = this.owner;
        switch (index) {
            case 0: {
                final String textValue = TextViewBindingAdapter.getTextString(owner.nameInput);
                final InputFormViewModel viewModel = owner.m_viewModel;
                if (viewModel != null) {
                    final androidx.lifecycle.MutableLiveData nameLiveData = viewModel.nameLiveData;
                    if (nameLiveData != null) {
                        // postValue hands the value to the main thread later, so observers see the
                        // new text after this call returns. A null view model or LiveData drops
                        // the edit.
                        nameLiveData.postValue(textValue);
                    }
                }
                return;
            }
            default: {
                final String textValue2 = TextViewBindingAdapter.getTextString(owner.valueInput);
                final InputFormViewModel viewModel = owner.m_viewModel;
                if (viewModel != null) {
                    final androidx.lifecycle.MutableLiveData valueLiveData = viewModel.valueLiveData;
                    if (valueLiveData != null) {
                        valueLiveData.postValue(textValue2);
                    }
                }
                return;
            }
        }
    }
}
