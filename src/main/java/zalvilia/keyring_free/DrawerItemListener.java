package zalvilia.keyring_free;

import android.view.MenuItem;
import android.view.ViewParent;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;

import com.google.android.material.navigation.NavigationView;

import androidx.navigation.ui.NavigationUI;

/**
 * The drawer's item listener that MainActivity sets on the NavigationView (kind 1): an item opens
 * the destination with its id, and the drawer around the view closes once it has.
 */
public final class DrawerItemListener implements NavigationView.OnNavigationItemSelectedListener {
    public final NavController navController;
    public final int kind;
    public final NavigationView navigationView;

    public DrawerItemListener(NavController navController, int kind, NavigationView navigationView) {
        this.navController = navController;
        this.kind = kind;
        this.navigationView = navigationView;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        boolean handled = NavigationUI.onNavDestinationSelected(item, navController);
        if (handled) {
            ViewParent parent = navigationView.getParent();
            if (parent instanceof DrawerLayout) {
                ((DrawerLayout) parent).closeDrawer(navigationView);
            }
        }
        return handled;
    }
}
