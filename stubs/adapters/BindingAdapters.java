// Stand-in for AndroidX data binding's TextViewBindingAdapter (setText, getTextString, setTextWatcher) and for
// kotlinx.coroutines' launch/CoroutineScope functions, which the obfuscated build merges under this name.
// The coroutine members hand on to kotlinx.coroutines through c.b_2.
package adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.e_2;

import java.util.Map;
import java.util.WeakHashMap;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public class BindingAdapters {
    private static final Map<TextView, TextWatcher> WATCHERS = new WeakHashMap<>();

    protected BindingAdapters() {
    }

    /** Sets the text unless the view already shows it (so typing is not disturbed by its own echo). */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        CharSequence now = text == null ? "" : text;
        if (now.toString().contentEquals(old == null ? "" : old)) {
            return;
        }
        view.setText(text);
    }

    public static String getTextString(TextView view) {
        return view.getText().toString();
    }

    /** Calls listener.a() after each change of the view's text; replaces the watcher set before. */
    public static void setTextWatcher(TextView view, e_2 listener) {
        TextWatcher watcher = listener == null ? null : new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                listener.a();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        TextWatcher old = watcher == null ? WATCHERS.remove(view) : WATCHERS.put(view, watcher);
        if (old != null) {
            view.removeTextChangedListener(old);
        }
        if (watcher != null) {
            view.addTextChangedListener(watcher);
        }
    }

    /** launch(block) in the scope. */
    public static Job launch(CoroutineScope scope, Function2 block) {
        return c.b_2.D(scope, block);
    }

    /** CoroutineScope(context). */
    public static CoroutineScope createScope(CoroutineContext context) {
        return c.b_2.a(context);
    }
}
