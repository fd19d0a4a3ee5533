package wb;

import android.content.Context;

/**
 * Tells the user that a screen recording failed (shrunk name, from
 * app.login2.ScheduledTask kind 11): a the context the toast is shown in.
 */
public class b_2 {
    public final Context a;

    public b_2(Context context) {
        this.a = context;
    }
}
