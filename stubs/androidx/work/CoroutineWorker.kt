// Stand-in for AndroidX WorkManager's CoroutineWorker: doWork is a suspend function. Kotlin workers override
// the suspend doWork(); Java workers override doWork(coroutines.Continuation). startWork runs it through
// work.constraints.DoWorkCoroutine, which completes the future, in the coroutine context Dispatchers.Main
// (the workers set LiveData values, which only the main thread may do) while WorkManager's thread waits.
package androidx.work

import android.content.Context
import androidx.work.impl.utils.futures.SettableFuture
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import work.constraints.DoWorkCoroutine

abstract class CoroutineWorker(appContext: Context, params: WorkerParameters) : ListenableWorker(appContext, params) {
    @JvmField
    val future = SettableFuture<ListenableWorker.Result>()

    open suspend fun doWork(): ListenableWorker.Result =
        suspendCoroutineUninterceptedOrReturn { cont ->
            @Suppress("UNCHECKED_CAST")
            doWork(ContinuationAdapter(cont as kotlin.coroutines.Continuation<Any?>))
        }

    open fun doWork(continuation: coroutines.Continuation): Any? =
        throw IllegalStateException(javaClass.name + " overrides no doWork")

    override fun startWork(): ListenableWorker.Result {
        runBlocking(Dispatchers.Main) { DoWorkCoroutine(this@CoroutineWorker).doWork() }
        return future.get()
    }

    private class ContinuationAdapter(val cont: kotlin.coroutines.Continuation<Any?>) : coroutines.Continuation {
        override val context get() = cont.context
        override fun resumeWith(result: kotlin.Result<Any?>) = cont.resumeWith(result)
    }
}
