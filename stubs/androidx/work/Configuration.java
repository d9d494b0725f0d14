// Stand-in for AndroidX WorkManager's Configuration.Provider: marks the application that sets WorkManager up
// itself (App gets it in onCreate with WorkManager.getInstance).
package androidx.work;

public final class Configuration {
    private Configuration() {
    }

    public interface Provider {
    }
}
