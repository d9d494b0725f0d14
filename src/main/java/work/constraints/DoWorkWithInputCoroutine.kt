/*
 * Pairs a WorkInput with a CoroutineWorker behind one suspending doWork call.
 */
package work.constraints

import androidx.work.CoroutineWorker

class DoWorkWithInputCoroutine(private val input: WorkInput, private val worker: CoroutineWorker) {
	suspend fun doWork() {
		throw IllegalStateException("Not implemented")
	}
}
