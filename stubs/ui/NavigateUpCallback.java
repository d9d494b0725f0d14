// Stand-in for AppBarConfiguration.OnNavigateUpListener as its builder makes it by default: MainActivity hands it to
// the AppBarConfiguration, and nothing else handles Up.
package ui;

public final class NavigateUpCallback {
}
