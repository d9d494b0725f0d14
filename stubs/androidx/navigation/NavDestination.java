// Stand-in for AndroidX Navigation's NavDestination: one screen of the navigation graph (its id, label,
// the fragment class that shows it) and the actions declared on it.
package androidx.navigation;

import android.util.SparseArray;

public class NavDestination {
    private final int id;
    private final CharSequence label;
    private final String className;
    final SparseArray<NavAction> actions = new SparseArray<>();
    NavGraph parent;

    public NavDestination(int id, CharSequence label, String className) {
        this.id = id;
        this.label = label;
        this.className = className;
    }

    public int getId() {
        return id;
    }

    public CharSequence getLabel() {
        return label;
    }

    public String getClassName() {
        return className;
    }

    /** A dialog destination shows over the screen below it (see FloatingWindow). */
    public boolean isDialog() {
        return this instanceof FloatingWindow;
    }

    public NavGraph getParent() {
        return parent;
    }

    public NavAction getAction(int actionId) {
        NavAction action = actions.get(actionId);
        if (action == null && parent != null) {
            return parent.getAction(actionId);
        }
        return action;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(0x" + Integer.toHexString(id) + ") " + (label != null ? label : "")
                + (className != null ? " class=" + className : "");
    }
}
