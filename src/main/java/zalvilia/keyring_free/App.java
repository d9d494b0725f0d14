/*
 * Keeps the running Application and a WorkManager in static fields so other code can reach them
 * without a Context. onCreate stores the instance first and then obtains the WorkManager, retrying
 * until getInstance returns a non-null value.
 */
package zalvilia.keyring_free;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import app.common.AppContext;

import androidx.work.Configuration;
import androidx.work.WorkManager;

public final class App extends Application implements Configuration.Provider {

    public static WorkManager workManager;
    public static App instance;

    public static WorkManager createWorkManager() {
        try {
            WorkManager root;

            try {
                root = WorkManager.getInstance(AppContext.current());
                Intrinsics.checkNotNull(root);
            } catch (Exception exception) {
                // Retry after a short pause until the WorkManager can be created
                exception.printStackTrace();
                // Each failed attempt waits 100 ms and recurses, so the call blocks until
                // WorkManager can be created.
                Thread.sleep(100L);
                root = createWorkManager();
            }

            return root;
        } catch (Throwable throwable) {
            // An InterruptedException from the sleep also arrives here; sneakyThrow never returns,
            // and the throw only gives the compiler a return path.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        WorkManager value = createWorkManager();
        workManager = value;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
