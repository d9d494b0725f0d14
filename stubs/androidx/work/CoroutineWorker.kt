// Stand-in for AndroidX WorkManager's CoroutineWorker: doWork is a suspend function (Java workers override it as
// doWork(Continuation)). startWork runs it through work.constraints.DoWorkCoroutine, which completes the future,
// in the coroutine context Dispatchers.Main (the workers set LiveData values, which only the main thread may do)
// while WorkManager's thread waits.
package androidx.work

import android.content.Context
import androidx.work.impl.utils.futures.SettableFuture
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import work.constraints.DoWorkCoroutine

abstract class CoroutineWorker(appContext: Context, params: WorkerParameters) : ListenableWorker(appContext, params) {
    @JvmField
    val future = SettableFuture<ListenableWorker.Result>()

    abstract suspend fun doWork(): ListenableWorker.Result

    override fun startWork(): ListenableWorker.Result {
        runBlocking(Dispatchers.Main) { DoWorkCoroutine(this@CoroutineWorker).doWork() }
        return future.get()
    }
}
