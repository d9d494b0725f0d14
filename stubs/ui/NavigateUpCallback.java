// Stand-in for AppBarConfiguration.OnNavigateUpListener as its builder makes it by default: nothing else
// handles Up, so it answers false.
package ui;

public final class NavigateUpCallback {
    public boolean onNavigateUp() {
        return false;
    }
}
