/*
 * Boolean reaction for a DeleteItemFragment, picked by the kind fixed at construction. A true
 * result with kind 0 pops back to the key list and clears the fragment view model's deleteEnabled;
 * with any other kind it navigates up one level and clears saveEnabled. False does nothing in
 * either case.
 */
package app.ui;

import app.store.AppHelpers;

import zalvilia.keyring_free.R;
import zalvilia.keyring_free.ui.home.DeleteItemFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Boolean observers for DeleteItemFragment; kind selects the reaction.
 */
public final class DeleteItemObserver  extends Lambda implements Function1 {

    public final int kind;
    public final DeleteItemFragment fragment;

    public DeleteItemObserver(final DeleteItemFragment fragment, final int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    public final void handleResult(final Boolean result) {
        switch (kind) {
            case 0:
                // Unboxing means a null result throws NullPointerException here, and the same
                // happens in the other branch.
                final boolean saved = result;

                if (saved) {
                    // With inclusive false, nav_keyList stays on the stack as the shown
                    // destination.
                    AppHelpers.findNavController(fragment).popBackStack(R.id.nav_keyList, false);
                    final DeleteItemFragment fragment = this.fragment;
                    fragment.getViewModel().deleteEnabled.setValue(Boolean.FALSE);
                }

                break;

            default:
                final boolean deleted = result;

                if (deleted) {
                    AppHelpers.findNavController(fragment).navigateUp();
                    final DeleteItemFragment fragment = this.fragment;
                    fragment.getViewModel().saveEnabled.setValue(Boolean.FALSE);
                }

                break;
        }
    }

    @Override
    public Object invoke(final Object result) {
        // Unit is returned for every kind, as a Function1 must yield a value.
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
