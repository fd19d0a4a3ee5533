/*
 * Runs the work for one activity pause or resume on the metrics session, picked by mode. A pause
 * logs the time and posts a DelayedCheckRunnable two seconds later on the publisher's handler,
 * keeping it in the lifecycle holder. In session mode it also cancels the engagement timer. A
 * resume removes that pending runnable and resets engagement timing when needed. It then clears
 * the background markers, may retry trigger URI registration, and reports a session change to the
 * dispatcher. The holder's first slot is the state shared by the two paths, so a resume within two
 * seconds of a pause stops the delayed check.
 */
package app.diagnostics2;

import android.os.Handler;
import app.dispatch.TaskDispatcher;
import app.engagement.EngagementTracker;
import app.events.MultiRoleHolder;

public final class ActivityLifecycleTask implements Runnable {
    public final int mode;
    public final long timestamp;
    public final MetricsSession owner;

    public ActivityLifecycleTask(MetricsSession detector, long start, int mode) {
        this.mode = mode;
        timestamp = start;
        owner = detector;
    }

    @Override
    public final void run() {
        // Mode 0 is the pause path; every other value takes the resume path.
        switch (mode) {
            case 0: {
                MetricsSession session = owner;
                session.checkOnWorkerThread();
                session.checkInitialized();
                SessionLogger logger = session.getLogger();
                long time = timestamp;
                Long value = Long.valueOf(time);
                logger.verbose.logValue(value, "Activity paused, time");
                MultiRoleHolder task = session.lifecycleHolder;
                Object o = task.second;
                MetricsSession publisher = (MetricsSession) o;
                ServiceHost serviceHost = (ServiceHost) publisher.host;
                serviceHost.clock.getClass();
                // The runnable gets the holder as owner, the current wall-clock time as its
                // timestamp and the pause time as its duration, in mode 0. When it fires, it hands
                // its work to the worker through the session scheduler.
                Runnable runnable = new DelayedCheckRunnable(task, System.currentTimeMillis(), time, 0);
                // The runnable is stored so that a later resume can find it in task.first and
                // remove it from the same handler.
                task.first = runnable;
                Handler handler = publisher.handler;
                // The two-second delay is a grace period: a resume that arrives first calls
                // removeCallbacks, so the check never runs.
                handler.postDelayed(runnable, 2000L);
                ServiceHost host = (ServiceHost) session.host;
                // In session mode the engagement timer, a DelayedSessionTask, is cancelled so it
                // does not record engagement while the activity is paused.
                if (host.flags.isSessionMode()) {
                    EngagementTracker checker = session.engagementTracker;
                    ((DelayedSessionTask) checker.timer).cancel();
                }
                return;
            }
            default: {
                MetricsSession host = owner;
                host.checkOnWorkerThread();
                host.checkInitialized();
                SessionLogger calculator = host.getLogger();
                long currentTime = timestamp;
                Long timeValue = Long.valueOf(currentTime);
                calculator.verbose.logValue(timeValue, "Activity resumed, time");
                ServiceHost service = (ServiceHost) host.host;
                FlagReader controller = service.flags;
                BaseFragment flag = DiscountsFragment.RESUME_ENGAGEMENT_CHECK;
                boolean flagEnabled = controller.isEnabled(null, flag);
                EngagementTracker checker = host.engagementTracker;

                // The flag chooses which background signal counts: with it on, the in-memory
                // inBackground field; with it off, the persisted backgroundState preference. Both
                // are read here before they are cleared further down.
                if (flagEnabled) {
                    FlagReader controller2 = service.flags;
                    boolean inSessionMode = controller2.isSessionMode();
                    if (inSessionMode || host.inBackground) {
                        MetricsSession session = (MetricsSession) checker.session;
                        session.checkOnWorkerThread();
                        ((DelayedSessionTask) checker.timer).cancel();
                        long time = currentTime;
                        // Setting start and last to the resume time restarts engagement
                        // measurement from the resume. For example, a resume at 5000 leaves both
                        // at 5000.
                        checker.startTime = time;
                        checker.lastTime = time;
                    }
                } else {
                    FlagReader controller3 = service.flags;
                    boolean inSessionMode = controller3.isSessionMode();
                    if (inSessionMode || host.getPrefs().backgroundState.get()) {
                        MetricsSession session = (MetricsSession) checker.session;
                        session.checkOnWorkerThread();
                        ((DelayedSessionTask) checker.timer).cancel();
                        long time = currentTime;
                        checker.startTime = time;
                        checker.lastTime = time;
                    }
                }

                MultiRoleHolder task = host.lifecycleHolder;
                Object o = task.second;
                MetricsSession publisher = (MetricsSession) o;
                publisher.checkOnWorkerThread();
                // This is the runnable from the most recent pause, or null if no pause has stored
                // one yet.
                Runnable runnable = (DelayedCheckRunnable) task.first;
                if (runnable != null) {
                    Handler handler = publisher.handler;
                    handler.removeCallbacks(runnable);
                }
                // The persisted preference and the in-memory flag are both set to
                // not-in-background, so the next resume's check sees foreground unless something
                // marks background again.
                publisher.getPrefs().backgroundState.set(false);
                publisher.checkOnWorkerThread();
                publisher.inBackground = false;
                ServiceHost p = (ServiceHost) publisher.host;
                FlagReader flags = p.flags;
                BaseFragment flag2 = DiscountsFragment.TRIGGER_URI_RETRY;
                boolean retryEnabled = flags.isEnabled(null, flag2);
                // A retry needs both the flag and a pending retry on the trigger manager.
                if (retryEnabled) {
                    boolean needsRetry = publisher.getTriggerManager().retryPending;
                    if (needsRetry) {
                        SessionLogger logger = publisher.getLogger();
                        logger.verbose.log("Retrying trigger URI registration in foreground");
                        publisher.getTriggerManager().registerTriggerUris();
                    }
                }

                TaskDispatcher dispatcher = host.dispatcher;
                MetricsSession session2 = (MetricsSession) dispatcher.session;
                session2.checkOnWorkerThread();
                MetricsSession session = (MetricsSession) dispatcher.session;
                ServiceHost host3 = (ServiceHost) session.host;
                boolean hasSessionBatching = host3.isActive();
                // The session change is reported with false and the current wall-clock time, and
                // only when the session host reports itself active.
                if (hasSessionBatching) {
                    ServiceHost serviceHost3 = (ServiceHost) session.host;
                    serviceHost3.clock.getClass();
                    dispatcher.handleSessionChange(false, System.currentTimeMillis());
                }
                return;
            }
        }
    }
}
