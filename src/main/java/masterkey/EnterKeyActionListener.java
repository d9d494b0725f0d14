package masterkey;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.startup.DomainListViewModel;

import form.FormViewModel;

import zalvilia.keyring_free.ui.master_key.EnterMasterKeyFragment;

/**
 * Done on the key field unlocks, as the unlock button does.
 */
public final class EnterKeyActionListener implements TextView.OnEditorActionListener {

    public final int kind;
    public final EnterMasterKeyFragment fragment;

    public EnterKeyActionListener(final EnterMasterKeyFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(final TextView view, final int actionId, final KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        final FormViewModel viewModel = fragment.getMasterKeyViewModel();
        final String key = (String) viewModel.textLiveData.getValue();
        DomainListViewModel.unlockWithKey(key == null ? "" : key);
        viewModel.submitLiveData.setValue(Boolean.TRUE);
        viewModel.validate();
        return true;
    }
}
