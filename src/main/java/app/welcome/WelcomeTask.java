/*
 * Runs in two steps in the welcome flow. Type 0 acts only when the foreground is not busy: it
 * queues a type 1 task on IoExecutor and disposes and clears the owner's stored subscription; when
 * busy it does nothing and leaves the subscription active. Type 1 hands TagClickListener a type 0
 * DeferredAction with the state, which starts onboarding, and skips this when no listener instance
 * exists.
 */
package app.welcome;

import kotlin.jvm.internal.Intrinsics;
import app.camera.CompositeHandler;
import app.concurrent2.IoExecutor;
import app.disposable.Disposable;
import app.util.ThemeUtils;
import app.wrapper.TagClickListener;

public final class WelcomeTask implements Runnable {
    public final int type;
    public final CompositeHandler owner;
    public final int state;

    public WelcomeTask(CompositeHandler owner, int state, int type) {
        this.type = type;
        this.owner = owner;
        this.state = state;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                CompositeHandler owner = this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                if (!ThemeUtils.isForegroundBusy()) {
                    // The task is queued before disposal, so the launch goes ahead even though the
                    // subscription is then dropped.
                    IoExecutor.execute(new WelcomeTask(owner, this.state, 1));
                    Disposable disposable = (Disposable) owner.value;
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    owner.value = null;
                    return;
                }
                return;
            default:
                CompositeHandler owner0 = this.owner;
                Intrinsics.checkNotNullParameter(owner0, "this$0");
                TagClickListener tagListener = TagClickListener.getInstance();
                if (tagListener != null) {
                    tagListener.execute(new DeferredAction(this.state, owner0, 0));
                    return;
                }
                return;
        }
    }
}
