package dispatch;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import capture.CaptureNode;

/**
 * Captures an activity's view hierarchy into a node (kind 9: the whole window) on the main thread,
 * then runs the follow-up (a DispatchLambda) off it.
 */
public final class CaptureRunnable implements Runnable {
    private final CaptureNode root;
    private final Activity activity;
    private final kotlin.jvm.functions.Function0 then;
    private final int kind;

    public CaptureRunnable(CaptureNode root, Activity activity, kotlin.jvm.functions.Function0 then, int kind) {
        this.root = root;
        this.activity = activity;
        this.then = then;
        this.kind = kind;
    }

    @Override
    public void run() {
        Runnable capture = () -> {
            if (!activity.isFinishing() && activity.getWindow() != null) {
                root.children.add(CaptureNode.of(activity.getWindow().getDecorView()));
            }
            app.concurrent2.IoExecutor.execute(then::invoke);
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            capture.run();
        } else {
            new Handler(Looper.getMainLooper()).post(capture);
        }
    }
}
