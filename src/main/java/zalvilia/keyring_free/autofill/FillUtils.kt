package zalvilia.keyring_free.autofill

import android.service.autofill.SaveCallback
import android.service.autofill.SaveRequest
import android.util.Log

/** Helpers of the autofill service's save path. */
object FillUtils {
    /** The last save request received. */
    var lastRequest: SaveRequest? = null
        private set

    /** Records a save request (kept as the last one, and logged). */
    fun recordRequest(request: SaveRequest) {
        lastRequest = request
        val structure = request.fillContexts.lastOrNull()?.structure
        Log.d("FillUtils", "save request from ${structure?.activityComponent?.packageName} with ${request.fillContexts.size} fill context(s)")
    }

    /** Answers a save request that could not be saved. */
    fun reportFailure(callback: SaveCallback) {
        callback.onFailure("Both a username and a password are needed to save an entry.")
    }
}
