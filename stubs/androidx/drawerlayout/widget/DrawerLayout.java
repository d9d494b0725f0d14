// Stand-in for AndroidX DrawerLayout: a FrameLayout whose child with layout_gravity start/left/end/right is
// the drawer, shown over the content while open and hidden (GONE) while closed.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Children with left or right absolute gravity are drawers, hidden once inflation ends.
 */
public class DrawerLayout extends FrameLayout {

    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (isDrawerView(getChildAt(i))) {
                getChildAt(i).setVisibility(GONE);
            }
        }
    }

    private static int absoluteGravity(View child) {
        int gravity = ((FrameLayout.LayoutParams) child.getLayoutParams()).gravity;
        return Gravity.getAbsoluteGravity(gravity, child.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    public boolean isDrawerView(View child) {
        int g = absoluteGravity(child);
        return g == Gravity.LEFT || g == Gravity.RIGHT;
    }

    /**
     * Hides at once, unlike AndroidX, which animates the close.
     */
    public void closeDrawer(View drawer) {
        drawer.setVisibility(GONE);
    }
}
