// Stand-in for AndroidX Navigation's NavGraph: the destinations of a graph resource, its start destination
// and its global actions.
package androidx.navigation;

import android.util.SparseArray;

public class NavGraph extends NavDestination {
    private final SparseArray<NavDestination> nodes = new SparseArray<>();
    private int startDestinationId;

    public NavGraph(int id) {
        super(id, null, null);
    }

    public void addDestination(NavDestination destination) {
        destination.parent = this;
        nodes.put(destination.getId(), destination);
    }

    public void putAction(int actionId, NavAction action) {
        actions.put(actionId, action);
    }

    public int getStartDestinationId() {
        return startDestinationId;
    }

    public void setStartDestinationId(int startDestinationId) {
        this.startDestinationId = startDestinationId;
    }

    public NavDestination findNode(int resId) {
        return findNode(resId, true);
    }

    /** The destination with that id, searching nested graphs too; the parent graph is searched when asked. */
    public NavDestination findNode(int resId, boolean searchParents) {
        if (resId == getId()) {
            return this;
        }
        NavDestination node = nodes.get(resId);
        if (node != null) {
            return node;
        }
        for (int i = 0; i < nodes.size(); i++) {
            NavDestination child = nodes.valueAt(i);
            if (child instanceof NavGraph) {
                NavDestination found = ((NavGraph) child).findNode(resId, false);
                if (found != null) {
                    return found;
                }
            }
        }
        if (searchParents && getParent() != null) {
            return getParent().findNode(resId, true);
        }
        return null;
    }
}
