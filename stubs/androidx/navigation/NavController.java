// Stand-in for AndroidX Navigation's NavController: follows the graph resource, keeps the back stack,
// shows the top fragment destination in the host container (and dialog destinations as dialogs over it)
// and tells its listeners when the current destination changes.
package androidx.navigation;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Unlike AndroidX's NavController, which hands each destination to the Navigator registered for
 * its type, this stub shows fragment screens and dialogs itself through one FragmentNavigator
 * built from the activity and host container. It also registers its own back-press callback on a
 * ComponentActivity.
 */
public class NavController {

    public interface OnDestinationChangedListener {
        void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments);
    }

    private final Activity activity;
    private final FragmentNavigator navigator;
    private final ArrayList<NavBackStackEntry> backStack = new ArrayList<>();
    private final CopyOnWriteArrayList<OnDestinationChangedListener> listeners = new CopyOnWriteArrayList<>();
    private final ArrayList<NavBackStackEntry> shownDialogs = new ArrayList<>();
    private NavBackStackEntry shownFragment;
    private NavBackStackEntry lastDispatched;
    private NavGraph graph;
    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            popBackStack();
        }
    };
    private boolean syncing;
    private boolean resync;

    public NavController(Activity activity, ViewGroup container) {
        this.activity = activity;
        this.navigator = new FragmentNavigator(activity, container, this);
        if (activity instanceof ComponentActivity) {
            // The back key pops the back stack while there is a destination to go back to.
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback((LifecycleOwner) activity, backCallback);
        }
    }

    public NavGraph getGraph() {
        if (graph == null) {
            throw new IllegalStateException("You must call setGraph() before calling getGraph()");
        }
        return graph;
    }

    public void setGraph(int graphResId) {
        setGraph(new NavInflater(activity).inflate(graphResId), null);
    }

    public void setGraph(NavGraph navGraph, Bundle startArgs) {
        graph = navGraph;
        backStack.clear();
        NavDestination start = graph.findNode(graph.getStartDestinationId());
        if (start == null) {
            throw new IllegalArgumentException("The start destination of the graph is not in the graph");
        }
        backStack.add(new NavBackStackEntry(start, startArgs));
        update();
    }

    public NavDestination getCurrentDestination() {
        NavBackStackEntry top = getCurrentBackStackEntry();
        return top == null ? null : top.getDestination();
    }

    public NavBackStackEntry getCurrentBackStackEntry() {
        return backStack.isEmpty() ? null : backStack.get(backStack.size() - 1);
    }

    public void addOnDestinationChangedListener(OnDestinationChangedListener listener) {
        listeners.add(listener);
        NavBackStackEntry top = getCurrentBackStackEntry();
        if (top != null) {
            listener.onDestinationChanged(this, top.getDestination(), top.getArguments());
        }
    }

    public void removeOnDestinationChangedListener(OnDestinationChangedListener listener) {
        listeners.remove(listener);
    }

    public void navigate(int resId) {
        navigate(resId, null, null);
    }

    public void navigate(int resId, Bundle args) {
        navigate(resId, args, null);
    }

    public void navigate(NavDirections directions) {
        navigate(directions.getActionId(), directions.getArguments(), null);
    }

    /** resId is an action (of the current destination or global) or a destination id. */
    public void navigate(int resId, Bundle args, NavOptions navOptions) {
        NavDestination current = getCurrentDestination() != null ? getCurrentDestination() : getGraph();
        NavAction action = current.getAction(resId);
        int destId = resId;
        NavOptions options = navOptions;
        if (action != null) {
            destId = action.getDestinationId();
            if (options == null) {
                options = action.getNavOptions();
            }
        }
        if (destId == 0 && options != null && options.getPopUpToId() != 0) {
            popBackStack(options.getPopUpToId(), options.isPopUpToInclusive());
            return;
        }
        NavDestination destination = getGraph().findNode(destId);
        if (destination == null) {
            throw new IllegalArgumentException("Navigation action/destination " + name(resId)
                    + " cannot be found from the current destination " + current);
        }
        if (options != null && options.getPopUpToId() != 0) {
            popInternal(options.getPopUpToId(), options.isPopUpToInclusive());
        }
        if (!destination.isDialog()) {
            // A screen replaces the dialogs that were shown over the previous one.
            while (!backStack.isEmpty() && getCurrentDestination().isDialog()) {
                backStack.remove(backStack.size() - 1);
            }
        }
        NavBackStackEntry top = getCurrentBackStackEntry();
        if (options != null && options.shouldLaunchSingleTop() && top != null && top.getDestination() == destination) {
            top.arguments = args;
        } else {
            backStack.add(new NavBackStackEntry(destination, args));
        }
        update();
    }

    public boolean navigateUp() {
        if (backStack.size() > 1) {
            return popBackStack();
        }
        return false;
    }

    public boolean popBackStack() {
        // Unlike AndroidX, whose popBackStack() also pops the start destination and can leave the
        // back stack empty, this stub keeps the last entry and returns false.
        if (backStack.size() <= 1) {
            return false;
        }
        backStack.remove(backStack.size() - 1);
        update();
        return true;
    }

    public boolean popBackStack(int destinationId, boolean inclusive) {
        boolean popped = popInternal(destinationId, inclusive);
        update();
        return popped;
    }

    private boolean popInternal(int destinationId, boolean inclusive) {
        int index = -1;
        for (int i = backStack.size() - 1; i >= 0; i--) {
            if (backStack.get(i).getDestination().getId() == destinationId) {
                index = i;
                break;
            }
        }
        if (index < 0) {
            return false;
        }
        int keep = inclusive ? index : index + 1;
        boolean popped = backStack.size() > keep;
        while (backStack.size() > keep) {
            backStack.remove(backStack.size() - 1);
        }
        return popped;
    }

    /** The dialog of a dialog destination went away (back key or outside touch). */
    void onDialogDismissed(NavBackStackEntry entry) {
        shownDialogs.remove(entry);
        int index = backStack.indexOf(entry);
        if (index >= 0) {
            while (backStack.size() > index) {
                backStack.remove(backStack.size() - 1);
            }
            update();
        }
    }

    private String name(int resId) {
        try {
            return activity.getResources().getResourceName(resId);
        } catch (Exception e) {
            return "0x" + Integer.toHexString(resId);
        }
    }

    private void update() {
        sync();
        backCallback.setEnabled(backStack.size() > 1);
        NavBackStackEntry top = getCurrentBackStackEntry();
        if (top != null && top != lastDispatched) {
            lastDispatched = top;
            for (OnDestinationChangedListener listener : listeners) {
                listener.onDestinationChanged(this, top.getDestination(), top.getArguments());
            }
        }
    }

    /** Brings the container and the dialogs in line with the back stack; a change made meanwhile (a fragment
     * navigating while its view is created) is applied by the next round. */
    private void sync() {
        if (syncing) {
            resync = true;
            return;
        }
        syncing = true;
        try {
            do {
                resync = false;
                int screenIndex = -1;
                for (int i = backStack.size() - 1; i >= 0; i--) {
                    if (!backStack.get(i).getDestination().isDialog()) {
                        screenIndex = i;
                        break;
                    }
                }
                for (NavBackStackEntry dialog : new ArrayList<>(shownDialogs)) {
                    if (!backStack.contains(dialog) || backStack.indexOf(dialog) < screenIndex) {
                        shownDialogs.remove(dialog);
                        navigator.dismissDialog(dialog, !backStack.contains(dialog));
                    }
                }
                NavBackStackEntry screen = screenIndex < 0 ? null : backStack.get(screenIndex);
                if (screen != shownFragment) {
                    NavBackStackEntry old = shownFragment;
                    shownFragment = screen;
                    if (old != null) {
                        navigator.removeFragment(old, !backStack.contains(old));
                    }
                    if (screen != null) {
                        navigator.showFragment(screen);
                    }
                }
                for (int i = screenIndex + 1; i < backStack.size() && !resync; i++) {
                    NavBackStackEntry entry = backStack.get(i);
                    if (!shownDialogs.contains(entry)) {
                        shownDialogs.add(entry);
                        navigator.showDialog(entry);
                    }
                }
            } while (resync);
        } finally {
            syncing = false;
        }
    }
}
