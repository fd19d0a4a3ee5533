/*
 * Wraps a MilaTiaController action in a Runnable and picks the action by kind when it runs.
 */
package app.ixdador;

import activity.tracking.ActivityLifecycleDispatcher;
import activity.tracking.ActivityLifecycleListener;

import anr.AnrReporter;

import app.clips.ui2.LogUtils;
import app.util.ResultHelper;

import app.result.ResultUnwrapper;
import kotlin.Unit;

import settings2.FeatureFlags;

import logging.ApmLogger;

/**
 * Runs one MilaTiaController action chosen by kind: 0 initializes, and any other value handles a
 * UI trace feature-state change.
 */
public final class MilaTiaStateTask implements Runnable {

    private final int kind;
    private final MilaTiaController owner;

    public MilaTiaStateTask(MilaTiaController owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        Object result;

        switch (kind) {

            // initialize catches and logs its own errors, so this branch needs no handling of its
            // own.
            case 0: {
                MilaTiaController controller = this.owner;

                controller.initialize();
                return;
            }

            // Flushes pending traces first, then re-evaluates the session listener. It is attached
            // (onAppBackground, then addListener) when the state is 2 and MilaTia is enabled, and
            // detached (onAppForeground, then removeListener) otherwise. For example, state 1 with
            // MilaTia enabled still detaches it.
            default: {
                MilaTiaController controller = this.owner;

                try {
                    controller.flushPendingTraces();

                    ActivityLifecycleListener listener =
                            (ActivityLifecycleListener)
                                    ((AnrReporter) controller.sessionProvider).getLazyCache();

                    if (listener != null) {

                        boolean shouldEnable =
                                controller.isConnectionStable()
                                        && ((FeatureFlags) controller.featureConfig).isMilaTiaEnabled();

                        ActivityLifecycleDispatcher dispatcher =
                                (ActivityLifecycleDispatcher) controller.traceHandler;

                        if (shouldEnable) {
                            listener.onAppBackground();
                            dispatcher.addListener(listener);
                        } else {
                            listener.onAppForeground();
                            dispatcher.removeListener(listener);
                        }
                    }

                    result = Unit.INSTANCE;

                } catch (Throwable e) {
                    // Any throwable is turned into a failure result and logged below, so run
                    // returns normally.
                    result = ResultHelper.failure(e);
                }

                Throwable error = ResultUnwrapper.exceptionOrNull(result);
                if (error != null) {
                    LogUtils.error(
                            (ApmLogger) controller.logger,
                            "Error while handling MilaTia feature state changed",
                            error
                    );
                }

                return;
            }
        }
    }
}
