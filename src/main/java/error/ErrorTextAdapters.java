package error;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The same error text binding under the name TwoLayoutFormBinding uses; it hands on to app.widget.ErrorTextAdapters.
 */
public final class ErrorTextAdapters {
    private ErrorTextAdapters() {
    }

    public static void setError(TextInputLayout layout, String text) {
        app.widget.ErrorTextAdapters.setErrorText(layout, text);
    }
}
