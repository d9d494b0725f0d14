// Stand-in for AndroidX WorkManager's ListenableWorker.Result.Retry.
package worker;

import androidx.work.ListenableWorker;

public final class Retry extends ListenableWorker.Result {
}
