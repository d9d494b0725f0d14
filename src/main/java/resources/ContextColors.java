package resources;

import android.content.Context;

/** ContextCompat.getColor under the name the purchase list uses. */
public final class ContextColors {
    private ContextColors() {
    }

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
