// Stand-in for AndroidX Navigation's NavHostFragment container: a FrameLayout that owns the activity's
// NavController for the graph named by app:navGraph and shows the current fragment destination in itself.
package androidx.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Unlike AndroidX's NavHostFragment, a Fragment that creates its NavController when the fragment
 * is created, this is a view that creates it on the first getNavController call and sets the graph
 * at that point.
 */
public class NavHostView extends FrameLayout {
    private final int graphResId;
    private NavController navController;

    public NavHostView(Context context) {
        this(context, null);
    }

    public NavHostView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int graph = 0;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("navGraph".equals(attrs.getAttributeName(i))) {
                    graph = attrs.getAttributeResourceValue(i, 0);
                }
            }
        }
        graphResId = graph;
    }

    public NavController getNavController() {
        if (navController == null) {
            navController = new NavController(activityOf(getContext()), this);
            if (graphResId != 0) {
                navController.setGraph(graphResId);
            }
        }
        return navController;
    }

    static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalStateException("The navigation host is not in an activity");
    }
}
