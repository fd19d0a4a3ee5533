package app.runner;

import app.events.AppStateBus;
import app.events.TimestampedEvent;

/**
 * Runnable merged from several small tasks, chosen by kind: ctor (target, kind, argument).
 * Kind 16: app.events.AppStateBus posts an app-state event on the IO executor
 * (AppStateBus.dispatchToSuper(bus, event)).
 * Kind 9: app.clicks.TaskRunner kind 4 tells the SDK's parts (the holder's listeners) of the
 * newly resumed activity.
 * Kind 3: ScreenRecordingController's hint bubble.
 * Other kinds (18 MessageAdapter,
 * 20 MonitoringTask, 25 EventListenerWrapper) are added by their owners.
 */
public final class SwitchRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object argument;

    public SwitchRunnable(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 25:
                // app.lambda.EventListenerWrapper kind 3: the APM experiments handler takes the
                // app state event off the event thread.
                ((experiments.ExperimentTask) this.target).dispatchAndUpdateCurrentState((TimestampedEvent) this.argument);
                return;
            case 3: {
                // app.clicks.ScreenRecordingController's overlay, laid out 100 ms ago: until a
                // recording starts, its hint bubble shows (a tap on the button hides it).
                app.clicks.ScreenRecordingController controller = (app.clicks.ScreenRecordingController) this.target;
                if (!controller.recording && !controller.bubbleShown && controller.rootContainer != null && controller.hintBubble != null) {
                    controller.rootContainer.addView(controller.hintBubble);
                    controller.bubbleShown = true;
                }
                return;
            }
            case 9:
                ((app.wrapper.ActivityHolder) this.argument).notifyActivityChanged((android.app.Activity) this.target);
                return;
            case 16:
                AppStateBus.dispatchToSuper((AppStateBus) this.target, (TimestampedEvent) this.argument);
                return;
            case 20: {
                // MonitoringTask's delayed flush: hands the last staged value to the store's flush
                // callback (DispatchingCallback kind 11) and clears the pending flush.
                app.storage.DatabaseSession session = (app.storage.DatabaseSession) this.target;
                Object value = session.pendingValue.getAndSet(null);
                session.pendingFlush = null;
                if (value != null) {
                    ((app.ui3.DispatchingCallback) this.argument).accept(value);
                }
                return;
            }
            default:
                throw new IllegalStateException("SwitchRunnable: kind " + this.kind + " not handled");
        }
    }
}
