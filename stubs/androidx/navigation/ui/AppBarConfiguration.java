// Stand-in for AndroidX Navigation UI's AppBarConfiguration: the top-level destinations (they show the
// drawer button instead of Up) and the drawer.
package androidx.navigation.ui;

import androidx.drawerlayout.widget.DrawerLayout;

import java.util.HashSet;
import java.util.Set;

import ui.NavigateUpCallback;

public final class AppBarConfiguration {
    private final Set<Integer> topLevelDestinations;
    private final DrawerLayout openableLayout;

    public AppBarConfiguration(Set<Integer> topLevelDestinations, DrawerLayout openableLayout,
                               NavigateUpCallback fallbackOnNavigateUpListener) {
        this.topLevelDestinations = new HashSet<>(topLevelDestinations);
        this.openableLayout = openableLayout;
    }

    public DrawerLayout getOpenableLayout() {
        return openableLayout;
    }

    public boolean isTopLevelDestination(int destinationId) {
        return topLevelDestinations.contains(destinationId);
    }
}
