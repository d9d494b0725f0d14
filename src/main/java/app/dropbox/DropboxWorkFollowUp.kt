package app.dropbox

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.startup.startupCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Main-thread follow-ups of the Dropbox work, by kind. 18: backupState follows the download's work state
 * (value: the download's work-info LiveData). 19: once backupState turns true (the download finished), the
 * downloaded copy is imported and the keyring unlocked again (startupCoroutine) (value: backupState).
 */
class DropboxWorkFollowUp(private val kind: Int, private val value: Any?) : Runnable {
    override fun run() {
        @Suppress("UNCHECKED_CAST")
        val source = value as LiveData<Any?>
        when (kind) {
            18 -> DropboxManager.backupState.addSource(source, Observer(WorkInfoObserver(0, source)::invoke))
            else -> source.observeForever(Observer { done ->
                if (done == true) {
                    CoroutineScope(Dispatchers.Main).launch { startupCoroutine() }
                }
            })
        }
    }
}
