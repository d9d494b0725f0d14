// Stand-in for AndroidX WorkManager's WorkContinuation: a uniquely named chain of steps, each a list of
// requests, that runs in order once enqueued (then adds a step, enqueue queues the chain).
package androidx.work

class WorkContinuation internal constructor(
    private val workManager: WorkManager,
    private val name: String,
    private val steps: List<List<WorkRequest>>
) {
    fun then(work: List<WorkRequest>): WorkContinuation = WorkContinuation(workManager, name, steps + listOf(work))

    fun enqueue() = workManager.enqueueChain(name, steps)
}
