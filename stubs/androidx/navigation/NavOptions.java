// Stand-in for AndroidX Navigation's NavOptions: pop the back stack up to a destination before navigating,
// and single-top launching.
package androidx.navigation;

public final class NavOptions {
    private final int popUpToId;
    private final boolean popUpToInclusive;
    private final boolean singleTop;

    public NavOptions(int popUpToId, boolean popUpToInclusive, boolean singleTop) {
        this.popUpToId = popUpToId;
        this.popUpToInclusive = popUpToInclusive;
        this.singleTop = singleTop;
    }

    public int getPopUpToId() {
        return popUpToId;
    }

    public boolean isPopUpToInclusive() {
        return popUpToInclusive;
    }

    public boolean shouldLaunchSingleTop() {
        return singleTop;
    }
}
