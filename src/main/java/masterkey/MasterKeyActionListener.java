package masterkey;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import form.FormViewModel;

import zalvilia.keyring_free.ui.master_key.EditMasterKeyFragment;

/**
 * Editor actions of the change-key fields: kind 0 (key in use) and kind 1 (new key) move on with
 * Next, kind 2 (new key again) submits with Done.
 */
public final class MasterKeyActionListener implements TextView.OnEditorActionListener {

    public final int kind;
    public final EditMasterKeyFragment fragment;

    public MasterKeyActionListener(final EditMasterKeyFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(final TextView view, final int actionId, final KeyEvent event) {
        switch (kind) {
            case 0:
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    return fragment.binding.firstTextField.requestFocus();
                }
                return false;
            case 1:
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    return fragment.binding.thirdTextField.requestFocus();
                }
                return false;
            default:
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    final FormViewModel viewModel = fragment.getViewModel();
                    viewModel.submitLiveData.setValue(Boolean.TRUE);
                    viewModel.validate();
                    return true;
                }
                return false;
        }
    }
}
