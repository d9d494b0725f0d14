// Stand-in for AndroidX WorkManager's SettableFuture: a future that the worker's coroutine completes.
package androidx.work.impl.utils.futures

import java.util.concurrent.CompletableFuture

class SettableFuture<V> {
    private val future = CompletableFuture<V>()

    fun set(value: V): Boolean = future.complete(value)

    fun setException(throwable: Throwable): Boolean = future.completeExceptionally(throwable)

    fun get(): V = future.get()
}
