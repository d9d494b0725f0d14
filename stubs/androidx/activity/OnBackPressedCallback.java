// Stand-in for AndroidX OnBackPressedCallback: handles the back press while it is enabled.
package androidx.activity;

public abstract class OnBackPressedCallback {
    private boolean enabled;
    Runnable remover;

    public OnBackPressedCallback(boolean enabled) {
        this.enabled = enabled;
    }

    public abstract void handleOnBackPressed();

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Takes this callback off its dispatcher. */
    public final void remove() {
        if (remover != null) {
            remover.run();
        }
    }
}
