// Stand-in for AndroidX WorkManager's Logger: the log tag of the Dropbox work.
package work.constraints;

public final class WorkLogger {
    public static final String TAG = "WM-Dropbox";

    private WorkLogger() {
    }
}
