/*
 * Editor action handler for the edit form, whose kind sets the field it serves. On Next, kind 0
 * moves focus from firstInput to thirdInput and kind 1 from thirdInput to secondInput, so the
 * order is first, third, second; any other kind saves through the fragment's EditItemViewModel on
 * Done. It returns true only when it acted, leaving other actions to the default editor handling.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.binding.EditorFormBinding;

import zalvilia.keyring_free.ui.home.EditItemFragment;

import kotlin.jvm.internal.Intrinsics;

/** Moves focus to the next field on Next; the last field saves the item on Done. */
public final class EditItemEditorActionListener implements TextView.OnEditorActionListener {
    
    public final int kind;
    public final EditItemFragment fragment;
    
    public EditItemEditorActionListener(final EditItemFragment fragment, final int kind) {
      this.kind = kind;
      this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
        boolean handled = false;
        final EditItemFragment fragment = this.fragment;

        switch (kind) {
            case 0:
                // The captured fragment is null-checked under the name this$0 before anything
                // else.
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    EditorFormBinding binding = fragment.binding;

                    if (binding == null) {
                        // An unset binding throws UninitializedPropertyAccessException from this
                        // call, so the throw null after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        binding.firstInput.clearFocus();
                    }

                    // The binding is read again instead of reused, and gets the same null check.
                    binding = fragment.binding;

                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        binding.thirdInput.requestFocus();
                        handled = true;
                    }
                }

                break;

            case 1:
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    EditorFormBinding binding = fragment.binding;

                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        binding.thirdInput.clearFocus();
                    }

                    binding = fragment.binding;

                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        binding.secondInput.requestFocus();
                        handled = true;
                    }
                }
             break;

            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // Done on a field of any other kind runs the full save; Next on that field is left
                // unhandled.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    ((EditItemViewModel)fragment.viewModel$delegate.getValue()).saveItem();
                    handled = true;
                }

                break;
        }

        // False lets the system apply its default behaviour for the action, such as moving focus
        // or closing the keyboard.
        return handled;
    }
}
