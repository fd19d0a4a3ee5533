package wb;

import android.content.Context;

/**
 * Tells the user that a screen recording failed (from
 * app.login2.ScheduledTask kind 11): a the context the toast is shown in.
 */
public class RecordingErrorNotifier {
    public final Context a;

    public RecordingErrorNotifier(Context context) {
        this.a = context;
    }
}
