package lifecycle;

import android.app.Application;

/**
 * Small main-thread task picked by kind; kind 22 unregisters the lifecycle callbacks that
 * app.tasks2.ActivityRecreator registered for one recreation.
 */
public final class IndexedTask implements Runnable {
    public final Object target;
    public final int kind;
    public final Object argument;

    public IndexedTask(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                ((Application) target).unregisterActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) argument);
        }
    }
}
