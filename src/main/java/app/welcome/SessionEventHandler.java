/*
 * Reacts to core events on behalf of a CompositeHandler and a welcome state. Type 0 waits for a
 * "session" event: when it is a SessionAltKey and the foreground is not busy, it hands
 * TagClickListener a type 0 DeferredAction that starts onboarding, then disposes and clears the
 * owner's stored subscription. Any other type schedules a type 0 WelcomeTask when a
 * ForegroundStatusKey event arrives.
 */
package app.welcome;

import kotlin.jvm.internal.Intrinsics;
import app.camera.CompositeHandler;
import app.concurrent2.IoExecutor;
import app.disposable.Disposable;
import app.disposable.Subscriber;
import app.state.ForegroundStatusKey;
import app.state.SessionAltKey;
import app.state.StateKey;
import app.util.ThemeUtils;
import app.wrapper.TagClickListener;

public final class SessionEventHandler implements Subscriber {
    public final int type;
    public final CompositeHandler owner;
    public final int state;

    public SessionEventHandler(CompositeHandler owner, int state, int type) {
        this.type = type;
        this.owner = owner;
        this.state = state;
    }

    @Override
    public void accept(Object argRaw) {
        StateKey event = (StateKey) argRaw;
        switch (this.type) {
            case 0:
                CompositeHandler owner = this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(event, "ibgSdkCoreEvent");
                // Any session event ends the subscription, even when the onboarding launch is
                // skipped, so this branch acts at most once.
                if (event.name.equals("session")) {
                    if (event instanceof SessionAltKey && !ThemeUtils.isForegroundBusy()) {
                        TagClickListener tagListener = TagClickListener.getInstance();
                        if (tagListener != null) {
                            tagListener.execute(new DeferredAction(this.state, owner, 0));
                        }
                    }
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
                Intrinsics.checkNotNullParameter(event, "coreEvent");
                if (event instanceof ForegroundStatusKey) {
                    // The task runs after a 1000 ms delay; this branch does not dispose the
                    // subscription, since the WelcomeTask does that once the foreground is free.
                    IoExecutor.runDelayed(new WelcomeTask(owner0, this.state, 0), 1000L);
                    return;
                }
                return;
        }
    }
}
