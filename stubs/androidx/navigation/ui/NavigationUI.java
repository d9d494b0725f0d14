// Stand-in for AndroidX Navigation UI's NavigationUI.onNavDestinationSelected: a menu item opens the destination
// with the same id.
package androidx.navigation.ui;

import android.view.Menu;
import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;

public final class NavigationUI {
    private NavigationUI() {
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
}
