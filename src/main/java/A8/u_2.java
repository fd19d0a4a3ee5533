package A8;

/**
 * The SDK's auto screen-recording holder (shrunk name, from app.login2.ScheduledTask
 * kind 13): q() the shared holder, c the store of the last recorded video (tf.LastScreenRecording).
 */
public class u_2 {
    private static final u_2 INSTANCE = new u_2();

    public final Object c = new tf.LastScreenRecording();
    public final Object e = new Object();

    public static u_2 q() {
        return INSTANCE;
    }

    // Its cache-editor role (an OkHttp disk-cache Editor, from
    // app.chat.sync.LambdaDispatcher kind 14, called under the lock e when a write to the entry
    // fails): dirtyFiles the files being written, detached whether the editor was let go; n()
    // detaches it, deleting the half-written files.
    public java.io.File[] dirtyFiles = new java.io.File[0];
    public boolean detached;

    public void n() {
        if (!detached) {
            for (java.io.File file : dirtyFiles) {
                if (file != null) {
                    file.delete();
                }
            }
            detached = true;
        }
    }
}
