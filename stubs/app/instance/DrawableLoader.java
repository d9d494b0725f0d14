// Stand-in for library helpers that R8 merged into one class: AppCompatResources.getDrawable,
// NavigationUI.onNavDestinationSelected (a menu item opens the destination with the same id) and the
// billing client's log-event builder.
package app.instance;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;

import com.google.android.gms.internal.play_billing.D0_2;

import playbilling.BillingOutcome;

public final class DrawableLoader {
    private DrawableLoader() {
    }

    public static Drawable getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }

    /** Navigates to the destination whose id is the item's (single top; a primary item first pops back to the
     * start destination) and tells whether it is now the current one. */
    public static boolean onNavDestinationSelected(MenuItem item, NavController navController) {
        int popUpTo = (item.getOrder() & Menu.CATEGORY_SECONDARY) == 0 ? navController.getGraph().getStartDestinationId() : 0;
        NavOptions options = new NavOptions(popUpTo, false, true);
        try {
            navController.navigate(item.getItemId(), null, options);
            NavDestination current = navController.getCurrentDestination();
            return current != null && current.getId() == item.getItemId();
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** The billing client's log event for a failed operation: reason code, operation, its result. */
    public static D0_2 buildEvent(int code, int operation, BillingOutcome outcome) {
        return new D0_2(code, operation, outcome);
    }
}
