// Stand-in for AndroidX Navigation's FragmentNavigator and DialogFragmentNavigator: makes the fragment of a
// destination (by class name) and shows it through the Fragment host API, in the host container or as a
// dialog; a dialog dismissed by the user pops its destination.
package androidx.navigation;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

final class FragmentNavigator {
    private final Activity activity;
    private final ViewGroup container;
    private final NavController controller;

    FragmentNavigator(Activity activity, ViewGroup container, NavController controller) {
        this.activity = activity;
        this.container = container;
        this.controller = controller;
    }

    private Fragment fragmentOf(NavBackStackEntry entry) {
        if (entry.fragment == null) {
            String className = entry.getDestination().getClassName();
            try {
                entry.fragment = (Fragment) Class.forName(className, true, activity.getClassLoader())
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot make the fragment " + className, e);
            }
            entry.fragment.setArguments(entry.getArguments());
        }
        return entry.fragment;
    }

    void showFragment(NavBackStackEntry entry) {
        fragmentOf(entry).show(activity, container);
    }

    /** destroy: the entry left the back stack; otherwise only its view goes. */
    void removeFragment(NavBackStackEntry entry, boolean destroy) {
        if (entry.fragment == null) {
            return;
        }
        if (destroy) {
            entry.fragment.remove();
        } else {
            entry.fragment.hide();
        }
    }

    void showDialog(final NavBackStackEntry entry) {
        Fragment fragment = fragmentOf(entry);
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).setDismissListener(new Runnable() {
                @Override
                public void run() {
                    controller.onDialogDismissed(entry);
                }
            });
        }
        fragment.show(activity, container);
    }

    void dismissDialog(NavBackStackEntry entry, boolean destroy) {
        removeFragment(entry, destroy);
    }
}
