package A8;

/**
 * The SDK's auto screen-recording holder (shrunk name; helper 1b, from app.login2.ScheduledTask
 * kind 13): q() the shared holder, c the store of the last recorded video (tf.b_2).
 */
public class u_2 {
    private static final u_2 INSTANCE = new u_2();

    public final Object c = new tf.b_2();
    public final Object e = new Object();

    public static u_2 q() {
        return INSTANCE;
    }
}
