/*
 * Runs one of three owner state changes, each queued on SR-ordered-exec by OrderedExecutor: ending
 * the running session, subscribing the owner to sync events, or disposing that subscription. Each
 * body catches any Throwable from its steps, reports it as a non-fatal and logs it under IBG-SR
 * instead of letting it reach the executor. The subscribe and unsubscribe types coordinate only
 * through the owner's eventSubscription field.
 */
package app.sessions3;

import callbacks.SyncEventCallback;
import app.media2.Logger2;
import io.reactivex.disposables.Disposable;
import java.util.concurrent.atomic.AtomicReference;
import app.logging.InstabugLog;
import session.monitoring.SessionMonitoringTask;
import session.monitoring.SessionReplayMonitor;
import app.events.ConstantHolder;
import kotlin.Result.Failure;
import app.result.ResultUnwrapper;
import kotlin.Unit;
import app.util.ErrorLogger;
import app.util.ResultHelper;
import app.util.StreamUtils;

public final class SessionRunnable implements Runnable {
    // 0: end the running session, 1: subscribe to sync events, otherwise unsubscribe
    public final int type;
    public final OrderedExecutor owner;

    public SessionRunnable(OrderedExecutor orderedExecutor, int i) {
        this.type = i;
        this.owner = orderedExecutor;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                OrderedExecutor orderedExecutor = this.owner;
                Object result;
                try {
                    InstabugLog.log("Ending running session", 2, "IBG-SR");
                    // Stats are turned off first, so a failure in a later step of this block still
                    // leaves tracking disabled.
                    orderedExecutor.sessionStats.enabled = false;
                    // Directory cleanup and the monitor task are only queued here;
                    // finalizeOldSessions then blocks on its own SR-dir-exec future.
                    orderedExecutor.sessionFileManager.deleteSessionDirectory((String) null);
                    SessionReplayMonitor sessionReplayMonitor = orderedExecutor.monitor;
                    SessionMonitoringTask sessionMonitoringTask = new SessionMonitoringTask(sessionReplayMonitor, 0);
                    sessionReplayMonitor.executor.executeOrdered(sessionMonitoringTask, "sr-monitor-exec");
                    // finalizeOldSessions catches and reports its own errors, so the catch below
                    // mostly sees failures from the steps before it.
                    orderedExecutor.finalizeOldSessions();
                    result = Unit.INSTANCE;
                } catch (Throwable th) {
                    result = ResultHelper.createFailure(th);
                }
                Throwable th2 = ResultUnwrapper.exceptionOrNull(result);
                if (th2 != null) {
                    String message = StreamUtils.buildMessage("Failure while ending running session", th2);
                    Logger2.reportNonFatal(0, message, th2);
                    ErrorLogger.logError("IBG-SR", message, th2);
                }
                boolean failed = result instanceof Failure;
                return;
            }
            case 1: {
                Object result;
                try {
                    OrderedExecutor orderedExecutor2 = this.owner;
                    Disposable subscription = orderedExecutor2.eventSubscription;
                    result = null;
                    // Subscribes only when no subscription is held; otherwise result stays null,
                    // nothing is reported and the request does nothing.
                    if ((subscription == null ? orderedExecutor2 : null) != null) {
                        ConstantHolder eventBus = orderedExecutor2.propertiesProvider;
                        SyncEventCallback callback = new SyncEventCallback(21, orderedExecutor2);
                        // The new Disposable is stored so the unsubscribe type can dispose it and
                        // a later subscribe request is skipped.
                        orderedExecutor2.eventSubscription = eventBus.subscribe(callback);
                        result = Unit.INSTANCE;
                    }
                } catch (Throwable th3) {
                    result = ResultHelper.createFailure(th3);
                }
                Throwable th4 = ResultUnwrapper.exceptionOrNull(result);
                if (th4 != null) {
                    String message = StreamUtils.buildMessage("Something went wrong while subscribing to V3SessionSyncEventBus", th4);
                    Logger2.reportNonFatal(0, message, th4);
                    ErrorLogger.logError("IBG-SR", message, th4);
                }
                boolean failed = result instanceof Failure;
                return;
            }
            default: {
                OrderedExecutor orderedExecutor3 = this.owner;
                Object result;
                try {
                    Disposable subscription = orderedExecutor3.eventSubscription;
                    // Disposing is skipped when nothing is held; if dispose throws, the field
                    // keeps the old Disposable and the failure is only reported.
                    if (subscription != null) {
                        subscription.dispose();
                    }
                    // Clearing the field lets a later subscribe request subscribe again.
                    orderedExecutor3.eventSubscription = null;
                    result = Unit.INSTANCE;
                } catch (Throwable th5) {
                    result = ResultHelper.createFailure(th5);
                }
                Throwable th6 = ResultUnwrapper.exceptionOrNull(result);
                if (th6 != null) {
                    String message = StreamUtils.buildMessage("Something went wrong while unsubscribing from V3SessionSyncEventBus", th6);
                    Logger2.reportNonFatal(0, message, th6);
                    ErrorLogger.logError("IBG-SR", message, th6);
                }
                boolean failed = result instanceof Failure;
                return;
            }
        }
    }
}
