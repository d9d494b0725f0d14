package shared

import androidx.lifecycle.LiveData
import app.dropbox.DropboxManager

/**
 * State shared between the Dropbox work and the backup screen: updates carries the work state of the
 * running upload or download (the WorkStatus values WorkInfoObserver forwards).
 */
object SharedState {
    @JvmField
    val updates: LiveData<Any?> = DropboxManager.downloadState
}
