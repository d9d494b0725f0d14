// Stand-in for the same merged data binding / kotlinx.coroutines helpers as adapters.BindingAdapters, under the
// member names part of the code uses; each hands on to adapters.BindingAdapters.
package app.util;

import android.widget.TextView;

import androidx.databinding.e_2;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class BindingAdapters {
    private BindingAdapters() {
    }

    public static void setTextValue(TextView view, CharSequence text) {
        adapters.BindingAdapters.setText(view, text);
    }

    public static String getTextValue(TextView view) {
        return adapters.BindingAdapters.getTextString(view);
    }

    public static void addTextWatcher(TextView view, e_2 listener) {
        adapters.BindingAdapters.setTextWatcher(view, listener);
    }

    public static Job launch(CoroutineScope scope, Function2 block) {
        return adapters.BindingAdapters.launch(scope, block);
    }

    public static CoroutineScope getScope(CoroutineContext context) {
        return adapters.BindingAdapters.createScope(context);
    }
}
