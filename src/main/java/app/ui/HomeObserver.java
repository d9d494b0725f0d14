/*
 * Callback for a HomeFragment that works both as a Kotlin one-argument function and as a LiveData
 * Observer, since onChanged just calls invoke. Kind 0 stores a String in the fragment view model's
 * backupState; kind 1 copies a Boolean into the main activity model's readyState; kind 2 on true
 * opens the add-item screen and resets DomainListViewModel.loading; other kinds on true open the
 * help dialog and clear domainHintState.
 */
package app.ui;

import ui.nav.MainViewModel;

import app.startup.DomainListViewModel;

import app.store.AppHelpers;

import zalvilia.keyring_free.R;
import zalvilia.keyring_free.ui.home.HomeFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.navigation.ActionOnlyNavDirections;

import androidx.lifecycle.Observer;

/**
 * Observers for HomeFragment; kind 0 takes a String, the other kinds take a Boolean.
 */
public final class HomeObserver extends Lambda implements Function1, Observer {

    public final int kind;
    public final HomeFragment fragment;

    public HomeObserver(final HomeFragment fragment, final int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    public final void handleResult(final Boolean result) {
        switch (kind) {
            case 1:
               final HomeFragment that1 = this.fragment;
               final MainViewModel mainViewModel = that1.mainActivityViewModel;

               if (mainViewModel == null) {
                   // An unset mainActivityViewModel throws UninitializedPropertyAccessException;
                   // the throw null after it is never reached.
                   Intrinsics.throwUninitializedPropertyAccessException("mainActivityViewModel");
                   throw null;
               }

               // The value, null included, is passed on unchanged.
               mainViewModel.readyState.setValue(result);

                break;
            case 2:
                if (Intrinsics.areEqual(result, Boolean.TRUE)) {
                    AppHelpers.findNavController(fragment).navigate(R.id.addItemFragment, null, null);
                    // Resetting loading to false means the true that opened the screen is no
                    // longer held.
                    DomainListViewModel.loading.setValue(Boolean.FALSE);
                }

                break;

            default:
                // Unboxing runs before checkNotNull, so a null result throws NullPointerException
                // on this line.
                final boolean showHint = result;
                Intrinsics.checkNotNull(result);

                if (showHint) {
                    try {
                        AppHelpers.findNavController(fragment).navigate(new ActionOnlyNavDirections(R.id.action_global_to_helpDialogFragment));
                        final HomeFragment that = this.fragment;
                        that.getViewModel().domainHintState.setValue(Boolean.FALSE);
                    } catch (final Throwable t) {
                        // Navigation failures are printed and skipped, and domainHintState is then
                        // left unchanged.
                        t.printStackTrace();
                    }
                }

                break;
        }
    }

    @Override
    public Object invoke(final Object result) {
        final Object handle = Unit.INSTANCE;

        switch (kind) {
            case 0:
                // A non-String value for kind 0 fails this cast with ClassCastException.
                final String text = (String)result;
                final HomeFragment that0 = this.fragment;
                that0.getViewModel().backupState.setValue(text);
                break;
            default:
                handleResult((Boolean)result);
                break;
        }

        return handle;
    }

    @Override
    public void onChanged(final Object value) {
        invoke(value);
    }
}
