package tasks;

import kotlin.jvm.functions.Function1;

/** As used by its callers: the repro parts' task types (ExecTask.getTaskType), each giving its kind. */
public final class LayoutRunnable implements Function1 {
    public static final LayoutRunnable STEPS = new LayoutRunnable(0);
    public static final LayoutRunnable SCREENSHOTS = new LayoutRunnable(1);
    public final int kind;

    private LayoutRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object config) {
        return kind;
    }
}
