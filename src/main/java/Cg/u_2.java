package Cg;

/**
 * Small jobs by kind (shrunk name); 27: what runs when a GL processor no longer takes work (the
 * work is dropped, nothing to undo); 6: the sent-report job of a crash (target is its
 * reports.CrashData, run as reports.CrashDataJob kind 6). Other kinds are their callers'.
 */
public final class u_2 implements Runnable {
    public final int kind;
    public final Object target;

    public u_2(int kind) {
        this(kind, null);
    }

    public u_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6:
                new reports.CrashDataJob(6, (reports.CrashData) target).run();
                return;
            case 27:
                android.util.Log.w("SurfaceProcessor", "GL work dropped: the processor is released");
                return;
            default:
                throw new IllegalStateException("Unknown job kind " + kind);
        }
    }
}
