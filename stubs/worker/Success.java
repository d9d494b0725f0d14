// Stand-in for AndroidX WorkManager's ListenableWorker.Result.Success.
package worker;

import androidx.work.ListenableWorker;

public final class Success extends ListenableWorker.Result {
    public Success(Data outputData) {
    }
}
