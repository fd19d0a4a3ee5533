package schedulers;

/**
 * Class-initialization point that app.singletons.SingletonRegistry reads between creating the
 * I/O and the new-thread schedulers: mode is the trampoline (current-thread) scheduling mode, 0.
 */
public final class SchedulerDefaults {
    public static final int TRAMPOLINE = 0;
    public static int mode = TRAMPOLINE;

    private SchedulerDefaults() {
    }
}
