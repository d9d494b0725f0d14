package app.callback;

import android.view.View;

/**
 * What a binding does when one of its click listeners fires, by listener id. Bindings implement it as onClick or
 * as handleClick; each name hands on to the other, so a binding overrides one of them.
 */
public interface ClickHandler {
    default void onClick(View view, int id) {
        handleClick(view, id);
    }

    default void handleClick(View view, int id) {
        onClick(view, id);
    }
}
