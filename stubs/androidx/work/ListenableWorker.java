// Stand-in for AndroidX WorkManager's ListenableWorker and ListenableWorker.Result: a worker runs once per
// attempt on WorkManager's background thread and answers success, retry or failure.
package androidx.work;

import android.content.Context;

public abstract class ListenableWorker {
    public final Context applicationContext;
    public final WorkerParameters workerParams;

    public ListenableWorker(Context appContext, WorkerParameters params) {
        this.applicationContext = appContext;
        this.workerParams = params;
    }

    /** Runs the work on the calling (background) thread and returns its result. */
    public abstract Result startWork();

    public abstract static class Result {
        public static Result success() {
            return new Success(Data.EMPTY);
        }

        public static Result failure() {
            return new Failure();
        }

        public static final class Failure extends Result {
        }

        public static final class Success extends Result {
            public Success(Data outputData) {
            }
        }

        public static final class Retry extends Result {
        }
    }
}
