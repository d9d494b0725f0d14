// Stand-in for AndroidX Navigation's FloatingWindow: marks destinations shown over the current screen
// (dialogs) rather than in place of it.
package androidx.navigation;

public interface FloatingWindow {
}
