/*
 * Boolean reaction for an EditItemFragment, picked by the kind fixed at construction. Kind 0 opens
 * the delete screen through a global action when the value is false; any other kind, on true,
 * navigates up and resets the view model's savedFlag, which EditItemViewModel.saveItem sets to
 * true when it finishes.
 */
package app.ui;

import app.store.AppHelpers;

import zalvilia.keyring_free.R;
import zalvilia.keyring_free.ui.home.EditItemFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.navigation.ActionOnlyNavDirections;

/**
 * Boolean observers for EditItemFragment; kind selects the reaction.
 */
public final class EditItemObserver  extends Lambda implements Function1 {

    public final int kind;
    public final EditItemFragment fragment;

    public EditItemObserver(final EditItemFragment fragment, final int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    public final void handleResult(final Boolean result) {
        switch (kind) {
            case 0:
                try {
                    // areEqual accepts null, so a null value is ignored in both branches instead
                    // of throwing.
                    if (Intrinsics.areEqual(result, Boolean.FALSE)) {
                        AppHelpers.findNavController(fragment).navigate(new ActionOnlyNavDirections(R.id.action_global_to_deleteItemFragment));
                    }
                } catch (final Throwable handleError) {
                    // A failure while navigating is printed and dropped, leaving the edit screen
                    // in place.
                    handleError.printStackTrace();
                }

                break;

            default:
                if (Intrinsics.areEqual(result, Boolean.TRUE)) {
                    AppHelpers.findNavController(fragment).navigateUp();
                    // Putting savedFlag back to false leaves it ready for the next save to turn it
                    // true again.
                    final EditItemFragment fragment = this.fragment;
                    ((EditItemViewModel)fragment.viewModel$delegate.getValue()).savedFlag.setValue(Boolean.FALSE);
                }

                break;
        }
    }

    @Override
    public Object invoke(final Object result) {
        final Object handle = Unit.INSTANCE;

        switch (kind) {
            case 0:
                handleResult((Boolean)result);
                break;
            default:
                handleResult((Boolean)result);
                break;
        }

        return handle;
    }
}
