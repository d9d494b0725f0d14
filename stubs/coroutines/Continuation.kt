// Stand-in for the continuation parameter of a suspend doWork as Java workers declare it (Kotlin's Continuation).
package coroutines

interface Continuation : kotlin.coroutines.Continuation<Any?>
