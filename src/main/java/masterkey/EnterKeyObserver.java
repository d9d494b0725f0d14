package masterkey;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import app.store.AppHelpers;

import form.FormViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import zalvilia.keyring_free.ui.master_key.EnterMasterKeyFragment;

/**
 * Boolean observers for EnterMasterKeyFragment: kind 0 the accepted key, kind 1 the error flag,
 * kind 2 the submit flag.
 */
public final class EnterKeyObserver extends Lambda implements Function1 {

    public final int kind;
    public final EnterMasterKeyFragment fragment;

    public EnterKeyObserver(final EnterMasterKeyFragment fragment, final int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(final Object value) {
        if (Boolean.TRUE.equals(value)) {
            final FormViewModel viewModel = fragment.getMasterKeyViewModel();
            switch (kind) {
                case 0:
                    // Unlocked: the dialog closes
                    viewModel.keyLive.setValue(Boolean.FALSE);
                    viewModel.textLiveData.setValue("");
                    AppHelpers.findNavController(fragment).navigateUp();
                    break;
                case 1:
                    // Refused: the key stays selected, so typing replaces it
                    fragment.binding.textField.selectAll();
                    break;
                default:
                    viewModel.submitLiveData.setValue(Boolean.FALSE);
                    final InputMethodManager inputService = (InputMethodManager) fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputService.hideSoftInputFromWindow(fragment.binding.mRoot.getWindowToken(), 0);
                    break;
            }
        }
        return Unit.INSTANCE;
    }
}
