// Stand-in for AndroidX WorkManager: runs uniquely named chains of requests in order on one background
// thread, each request when its constraints hold (network type; rechecked each second), with a fresh worker
// per attempt; a retry waits an exponential backoff (30 s doubling, at most 5 h), a failure fails the rest of
// the chain, and a new chain under the same name cancels the unfinished one. Each request's state is
// reported through getWorkInfoByIdLiveData as WorkInfo values.
package androidx.work

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.MediatorLiveData
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * All work state lives in memory only, so nothing survives the process here, whereas AndroidX
 * keeps its work in a database.
 */
open class WorkManager(context: Context) {
    /**
     * Each getInstance call builds a new WorkManager with its own thread and state, so work
     * enqueued through one is not seen through another; AndroidX returns one shared instance.
     */
    companion object {
        /** The WorkManager of the application context. */
        @JvmStatic
        fun getInstance(context: Context): WorkManager = WorkManager(context.applicationContext)
    }

    private val appContext: Context = context.applicationContext ?: context
    private val executor = Executors.newSingleThreadScheduledExecutor { r -> Thread(r, "WorkManager").apply { isDaemon = true } }
    private val states = ConcurrentHashMap<UUID, Int>()
    private val attempts = ConcurrentHashMap<UUID, Int>()
    private val tags = ConcurrentHashMap<UUID, Set<String>>()
    private val liveData = ConcurrentHashMap<UUID, MutableList<MediatorLiveData<Any?>>>()
    private val chains = HashMap<String, List<WorkRequest>>()

    fun beginUniqueWork(name: String, work: List<WorkRequest>): WorkContinuation = WorkContinuation(this, name, listOf(work))

    /** A live value of the request's WorkInfo; it holds the current state at once when the request is known. */
    fun getWorkInfoByIdLiveData(id: UUID): MediatorLiveData<Any?> {
        val data = MediatorLiveData<Any?>()
        liveData.getOrPut(id) { CopyOnWriteArrayList() }.add(data)
        states[id]?.let { data.postValue(WorkInfo(id, it, tags[id])) }
        return data
    }

    internal fun enqueueChain(name: String, steps: List<List<WorkRequest>>) {
        synchronized(chains) {
            chains[name]?.forEach { if (!finished(it.id)) setState(it, WorkInfo.CANCELLED) }
            chains[name] = steps.flatten()
            steps.forEachIndexed { index, step ->
                step.forEach {
                    tags[it.id] = it.tags
                    attempts[it.id] = 0
                    setState(it, if (index == 0) WorkInfo.ENQUEUED else WorkInfo.BLOCKED)
                }
            }
        }
        executor.execute { runStep(steps, 0) }
    }

    private fun finished(id: UUID): Boolean = states[id].let { it == WorkInfo.SUCCEEDED || it == WorkInfo.FAILED || it == WorkInfo.CANCELLED }

    private fun setState(request: WorkRequest, state: Int) {
        states[request.id] = state
        liveData[request.id]?.forEach { it.postValue(WorkInfo(request.id, state, request.tags)) }
    }

    private fun runStep(steps: List<List<WorkRequest>>, index: Int) {
        if (index == steps.size) return
        // Requests of one step run one after another on the single thread here; AndroidX runs
        // requests enqueued together in parallel.
        for (request in steps[index]) {
            if (states[request.id] == WorkInfo.CANCELLED) return
            if (states[request.id] == WorkInfo.SUCCEEDED) continue
            if (!constraintsMet(request.spec.constraints)) {
                executor.schedule({ runStep(steps, index) }, 1, TimeUnit.SECONDS)
                return
            }
            setState(request, WorkInfo.RUNNING)
            val attempt = attempts[request.id] ?: 0
            val result = try {
                val worker = request.spec.workerClass.getConstructor(Context::class.java, WorkerParameters::class.java)
                    .newInstance(appContext, WorkerParameters(request.id, request.tags)) as ListenableWorker
                worker.startWork()
            } catch (t: Throwable) {
                t.printStackTrace()
                ListenableWorker.Result.failure()
            }
            if (states[request.id] == WorkInfo.CANCELLED) return
            when (result) {
                is ListenableWorker.Result.Retry -> {
                    attempts[request.id] = attempt + 1
                    setState(request, WorkInfo.ENQUEUED)
                    val backoff = minOf(30_000L shl minOf(attempt, 20), 5 * 3600_000L)
                    executor.schedule({ runStep(steps, index) }, backoff, TimeUnit.MILLISECONDS)
                    return
                }
                is ListenableWorker.Result.Failure -> {
                    steps.drop(index).flatten().filter { !finished(it.id) }.forEach { setState(it, WorkInfo.FAILED) }
                    return
                }
                else -> setState(request, WorkInfo.SUCCEEDED)
            }
        }
        steps.getOrNull(index + 1)?.forEach { if (states[it.id] == WorkInfo.BLOCKED) setState(it, WorkInfo.ENQUEUED) }
        runStep(steps, index + 1)
    }

    private fun constraintsMet(constraints: Constraints?): Boolean {
        if (constraints == null || constraints.requiredNetworkType <= 1) return true
        val cm = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION")
        val info = cm.activeNetworkInfo
        if (info == null || !info.isConnected) return false
        return when (constraints.requiredNetworkType) {
            3 -> !cm.isActiveNetworkMetered
            4 -> !info.isRoaming
            5 -> cm.isActiveNetworkMetered
            else -> true
        }
    }
}
