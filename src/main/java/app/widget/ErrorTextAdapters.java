package app.widget;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The error text binding of the key forms: the layout shows the text as its error (an empty text shows none).
 */
public final class ErrorTextAdapters {
    private ErrorTextAdapters() {
    }

    public static void setErrorText(TextInputLayout layout, String text) {
        layout.setError(text == null || text.isEmpty() ? null : text);
    }
}
