package work.constraints

import androidx.work.CoroutineWorker

// Runs the worker and completes its future with the result, or with the failure
class DoWorkCoroutine(private val worker: CoroutineWorker) {
	suspend fun doWork() {
		try {
			val output = worker.doWork()
			worker.future.set(output)
		} catch (t: Throwable) {
			worker.future.setException(t)
		}
	}
}
