// Stand-in for AndroidX Navigation UI's AppBarConfiguration: the top-level destinations (they show the
// drawer button instead of Up), the drawer, and the fallback for Up.
package appbar;

import androidx.drawerlayout.widget.DrawerLayout;

import java.util.HashSet;
import java.util.Set;

import ui.NavigateUpCallback;

public final class AppBarConfiguration {
    private final Set<Integer> topLevelDestinations;
    private final DrawerLayout openableLayout;
    private final NavigateUpCallback fallbackOnNavigateUpListener;

    public AppBarConfiguration(Set<Integer> topLevelDestinations, DrawerLayout openableLayout,
                               NavigateUpCallback fallbackOnNavigateUpListener) {
        this.topLevelDestinations = new HashSet<>(topLevelDestinations);
        this.openableLayout = openableLayout;
        this.fallbackOnNavigateUpListener = fallbackOnNavigateUpListener;
    }

    public Set<Integer> getTopLevelDestinations() {
        return topLevelDestinations;
    }

    public DrawerLayout getOpenableLayout() {
        return openableLayout;
    }

    public NavigateUpCallback getFallbackOnNavigateUpListener() {
        return fallbackOnNavigateUpListener;
    }

    public boolean isTopLevelDestination(int destinationId) {
        return topLevelDestinations.contains(destinationId);
    }
}
