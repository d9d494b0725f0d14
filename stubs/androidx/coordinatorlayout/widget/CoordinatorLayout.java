// Stand-in for AndroidX CoordinatorLayout: a FrameLayout with one behaviour, the app bar's scrolling-view
// behaviour: a child with app:layout_behavior="...ScrollingViewBehavior" is placed below the children before
// it (the app bar) and fills the height left.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {

    public CoordinatorLayout(Context context) {
        super(context);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        boolean belowAppBar;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("layout_behavior".equals(attrs.getAttributeName(i))) {
                    // Only the ending of the name is checked and no Behavior is created, whereas
                    // CoordinatorLayout loads the named class by reflection and lets it measure
                    // and place the child.
                    belowAppBar = String.valueOf(attrs.getAttributeValue(i)).endsWith("ScrollingViewBehavior");
                }
            }
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected FrameLayout.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return new LayoutParams(lp);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    /** The height taken by the shown children before child. */
    private int appBarHeight(int index) {
        // Any shown earlier child can count as the app bar, and the tallest one does; the real
        // scrolling behaviour measures against the AppBarLayout it depends on.
        int height = 0;
        for (int i = 0; i < index; i++) {
            View before = getChildAt(i);
            if (before.getVisibility() != GONE) {
                MarginLayoutParams lp = (MarginLayoutParams) before.getLayoutParams();
                height = Math.max(height, before.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
        }
        return height;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (lp.belowAppBar && child.getVisibility() != GONE && lp.height == LayoutParams.MATCH_PARENT) {
                int height = Math.max(0, getMeasuredHeight() - getPaddingTop() - getPaddingBottom()
                        - appBarHeight(i) - lp.topMargin - lp.bottomMargin);
                child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (lp.belowAppBar && child.getVisibility() != GONE) {
                int childTop = getPaddingTop() + appBarHeight(i) + lp.topMargin;
                child.layout(child.getLeft(), childTop, child.getLeft() + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            }
        }
    }
}
