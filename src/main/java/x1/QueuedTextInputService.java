package x1;

/**
 * A text input service that queues its commands and applies them together (from
 * app.login2.ScheduledTask kind 14, the queued run): m the queued commands (TextInputCommand), n the
 * scheduled run (null when none is pending), b the input method helper (h2.InputMethodHelper). send(command)
 * queues a command and schedules one run for the queue on the main thread.
 */
public class QueuedTextInputService {
    public final z0.d_2 m = new z0.d_2();
    public Object n;
    public final h2.InputMethodHelper b;

    public QueuedTextInputService(h2.InputMethodHelper inputHelper) {
        this.b = inputHelper;
    }

    public void send(TextInputCommand command) {
        m.c(command);
        if (n == null) {
            Runnable run = new app.login2.ScheduledTask(14, this);
            n = run;
            new android.os.Handler(android.os.Looper.getMainLooper()).post(run);
        }
    }
}
