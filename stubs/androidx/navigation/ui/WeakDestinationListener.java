// Stand-in for the listener that NavigationUI.setupWithNavController adds for a NavigationView: it checks
// the menu item whose id is the current destination's (dialogs aside), and removes itself once the view is gone.
package androidx.navigation.ui;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.android.material.navigation.NavigationView;

import java.lang.ref.WeakReference;

public final class WeakDestinationListener implements NavController.OnDestinationChangedListener {
    private final WeakReference<NavigationView> viewReference;
    private final NavController navController;

    public WeakDestinationListener(WeakReference<NavigationView> viewReference, NavController navController) {
        this.viewReference = viewReference;
        this.navController = navController;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        NavigationView view = viewReference.get();
        if (view == null) {
            navController.removeOnDestinationChangedListener(this);
            return;
        }
        if (destination.isDialog()) {
            return;
        }
        // Checking an item of a single-choice group unchecks the others.
        MenuItem item = view.getMenu().findItem(destination.getId());
        if (item != null) {
            item.setChecked(true);
        }
        view.updateMenuView();
    }
}
