package app.core

import android.util.Log

/**
 * Reports the app's errors (such as a failed feed request) to the log.
 */
object AppTracker {
    /** Records that a login request is about to be sent. */
    fun sendTrack() {
        Log.i("AppTracker", "Login request sent")
    }

    fun trackError(message: String?) {
        Log.e("AppTracker", message ?: "Unknown error")
    }
}
