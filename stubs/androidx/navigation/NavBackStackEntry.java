// Stand-in for AndroidX Navigation's NavBackStackEntry: one destination on the back stack with its
// arguments and the fragment that shows it.
package androidx.navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public final class NavBackStackEntry {
    private final NavDestination destination;
    Bundle arguments;
    Fragment fragment;

    NavBackStackEntry(NavDestination destination, Bundle arguments) {
        this.destination = destination;
        this.arguments = arguments;
    }

    public NavDestination getDestination() {
        return destination;
    }

    public Bundle getArguments() {
        return arguments;
    }
}
