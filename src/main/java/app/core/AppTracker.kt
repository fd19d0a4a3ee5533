package app.core

import android.util.Log

/**
 * Reports the app's errors (such as a failed feed request) to the log.
 */
object AppTracker {
    fun trackError(message: String?) {
        Log.e("AppTracker", message ?: "Unknown error")
    }
}
