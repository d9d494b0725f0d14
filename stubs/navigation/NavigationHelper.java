// Stand-in for AndroidX Navigation's Navigation/NavHostFragment.findNavController: the NavController of
// the navigation host (androidx.navigation.NavHostView) in an activity's window, or in a fragment's activity.
package navigation;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavHostView;

/**
 * This stub returns the first NavHostView found depth-first in the activity's window, even for a
 * fragment, whereas AndroidX looks up a given view id or walks the fragment's parent hierarchy.
 */
public final class NavigationHelper {
    private NavigationHelper() {
    }

    public static NavController getNavController(Activity activity) {
        NavHostView host = findHost(activity.getWindow().getDecorView());
        if (host == null) {
            throw new IllegalStateException("Activity " + activity + " does not have a NavController set");
        }
        return host.getNavController();
    }

    public static NavController findNavController(Fragment fragment) {
        Activity activity = fragment.getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + fragment + " does not have a NavController set");
        }
        return getNavController(activity);
    }

    private static NavHostView findHost(View view) {
        if (view instanceof NavHostView) {
            return (NavHostView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                NavHostView host = findHost(group.getChildAt(i));
                if (host != null) {
                    return host;
                }
            }
        }
        return null;
    }
}
