package widgets;

import android.widget.ImageButton;

import zalvilia.keyring_free.R;

/**
 * The sort buttons' icon for their column's sort state: 0 unsorted, 1 ascending, 2 descending.
 */
public final class ButtonBindings {
    private ButtonBindings() {
    }

    public static void setStateIcon(ImageButton button, int state) {
        int icon;
        if (state == 1) {
            icon = R.drawable.ic_sort_ascending;
        } else if (state == 2) {
            icon = R.drawable.ic_sort_descending;
        } else {
            icon = R.drawable.ic_sort_none;
        }
        button.setImageResource(icon);
    }
}
