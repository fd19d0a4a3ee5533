package shared

import android.util.Log

/**
 * Logs the failure of a runCatching block (a successful result logs nothing). level is the
 * Android log priority; tag defaults to the SDK's.
 */
object ResultLogger {
    @JvmStatic
    fun logFailure(level: Int, result: Result<*>, message: String, tag: String?) {
        val error = result.exceptionOrNull() ?: return
        Log.println(level, tag ?: "IBG-Core", message + " " + Log.getStackTraceString(error))
    }
}
