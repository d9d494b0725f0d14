package masterkey;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import app.store.AppHelpers;

import form.FormViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import zalvilia.keyring_free.ui.master_key.EditMasterKeyFragment;

/**
 * Boolean observers for EditMasterKeyFragment: kind 0 the error flag, kind 1 the submit flag,
 * kind 2 the accepted key.
 */
public final class MasterKeyObserver extends Lambda implements Function1 {

    public final int kind;
    public final EditMasterKeyFragment fragment;

    public MasterKeyObserver(final EditMasterKeyFragment fragment, final int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(final Object value) {
        if (Boolean.TRUE.equals(value)) {
            final FormViewModel viewModel = fragment.getViewModel();
            switch (kind) {
                case 0:
                    // A refused change: the new key is typed again
                    fragment.binding.firstTextField.requestFocus();
                    break;
                case 1:
                    // A submitted form: the keyboard goes away
                    viewModel.submitLiveData.setValue(Boolean.FALSE);
                    final InputMethodManager inputService = (InputMethodManager) fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputService.hideSoftInputFromWindow(fragment.binding.mRoot.getWindowToken(), 0);
                    break;
                default:
                    // The key was changed: back to where the screen was opened from
                    viewModel.keyLive.setValue(Boolean.FALSE);
                    AppHelpers.findNavController(fragment).navigateUp();
                    break;
            }
        }
        return Unit.INSTANCE;
    }
}
