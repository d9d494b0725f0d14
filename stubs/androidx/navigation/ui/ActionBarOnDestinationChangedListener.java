// Stand-in for AndroidX Navigation UI's ActionBarOnDestinationChangedListener: on each new destination
// (dialogs excepted) the activity's action bar shows the destination's label as title, and the drawer
// button on top-level destinations or the Up arrow elsewhere.
package androidx.navigation.ui;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public final class ActionBarOnDestinationChangedListener implements NavController.OnDestinationChangedListener {
    private final Activity activity;
    private final AppBarConfiguration configuration;

    public ActionBarOnDestinationChangedListener(Activity activity, AppBarConfiguration configuration) {
        this.activity = activity;
        this.configuration = configuration;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        if (destination.isDialog()) {
            return;
        }
        ActionBar actionBar = activity.getActionBar();
        if (actionBar == null) {
            throw new IllegalStateException("Activity " + activity + " does not have an ActionBar set via setSupportActionBar()");
        }
        CharSequence label = destination.getLabel();
        if (label != null) {
            actionBar.setTitle(label);
        }
        boolean topLevel = configuration.isTopLevelDestination(destination.getId());
        if (topLevel && configuration.getOpenableLayout() == null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
        } else {
            actionBar.setDisplayHomeAsUpEnabled(true);
            if (topLevel) {
                actionBar.setHomeAsUpIndicator(new DrawerArrowDrawable(activity));
            } else {
                // null restores the theme's Up arrow.
                actionBar.setHomeAsUpIndicator(null);
            }
        }
    }
}
