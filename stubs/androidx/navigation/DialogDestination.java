// Stand-in for AndroidX Navigation's DialogFragmentNavigator.Destination: a DialogFragment destination.
package androidx.navigation;

public class DialogDestination extends NavDestination implements FloatingWindow {
    public DialogDestination(int id, CharSequence label, String className) {
        super(id, label, className);
    }
}
