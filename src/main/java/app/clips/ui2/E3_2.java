package app.clips.ui2;

/**
 * State checks (shrunk name of a Preconditions helper, from app.login2.ScheduledTask):
 * f(message, condition) throws IllegalStateException when the condition does not hold.
 */
public final class E3_2 {
    private E3_2() {
    }

    public static void f(Object message, boolean condition) {
        if (!condition) {
            throw message == null ? new IllegalStateException() : new IllegalStateException(String.valueOf(message));
        }
    }
}
