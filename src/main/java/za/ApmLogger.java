package za;

import android.util.Log;

/** The APM logger: debug lines and errors under the "IBG-APM" tag. */
public class ApmLogger {
    public void d(String message) {
        Log.d("IBG-APM", message);
    }

    public void e(String message, Throwable error) {
        Log.e("IBG-APM", message, error);
    }
}
