// Stand-in for AndroidX DialogFragment: a Fragment whose view shows in its own android.app.Dialog window
// (shown while the fragment is started). A cancel (back, touch outside) closes the dialog and tells the host
// through the dismiss listener it set (the navigation stand-in then pops the dialog destination and calls remove()).
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DialogFragment extends Fragment implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
    private Dialog dialog;
    private boolean dismissed;
    private Runnable dismissListener;

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext());
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // A late notice from a dialog already replaced or removed does not count.
        if (dismissed || (dialogInterface != null && dialogInterface != dialog)) {
            return;
        }
        dismissed = true;
        if (dismissListener != null) {
            dismissListener.run();
        }
    }

    /** Host API: run once when the dialog is dismissed (by back or a cancel), not by remove(). */
    public void setDismissListener(Runnable listener) {
        dismissListener = listener;
    }

    @Override
    protected LayoutInflater getLayoutInflaterForView() {
        dialog = onCreateDialog(null);
        dialog.setOnCancelListener(this);
        dialog.setOnDismissListener(this);
        dismissed = false;
        return LayoutInflater.from(dialog.getContext());
    }

    @Override
    protected ViewGroup getViewParent() {
        return null;
    }

    @Override
    protected void attachView(View view) {
        dialog.setContentView(view);
    }

    @Override
    protected void showView() {
        if (dialog != null && !dismissed) {
            dialog.show();
        }
    }

    @Override
    protected void hideView() {
        if (dialog != null) {
            dialog.hide();
        }
    }

    @Override
    protected void detachView(View view) {
        if (dialog != null) {
            // Removing the fragment is not a dismissal the host needs to hear of.
            dismissed = true;
            dialog.dismiss();
            dialog = null;
        }
    }
}
