/*
 * Runs as a WorkManager coroutine job: if DropboxManager.authState is not true, it suspends until
 * a no-op task posted to the main looper runs, then reports success. Any throwable is printed and
 * turned into a failure result.
 */
package zalvilia.keyring_free.dropbox

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.dropbox.DropboxManager
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class GetUserPermissionWorker(ctx: Context, params: WorkerParameters): CoroutineWorker(ctx, params) {
    override suspend fun doWork(): Result {
        try {
            // A null value counts as not authorized, the same as false.
            if (DropboxManager.authState.value != true) {
                suspendCancellableCoroutine<Unit> { cont ->
                    val handler = Handler(Looper.getMainLooper())

                    // Resuming inside the posted task makes the worker wait at least until the
                    // main thread's queue reaches it.
                    handler.post {
                        cont.resume(Unit)
                    }
                }
            }

            return Result.success()
        } catch(e:Throwable) {
            e.printStackTrace()
            return Result.failure()
        }
    }

}
