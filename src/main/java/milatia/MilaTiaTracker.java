package milatia;

import android.view.Choreographer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import app.frame.FrameCallbackDispatcher;
import app.runner.EmojiTypefaceHolder;
import executors.ExecutorConfig;
import logging.ApmLogger;
import settings2.FeatureFlags;

/**
 * The APM UI-trace tracker of the current screen: counts frames (a Choreographer.FrameCallback fed by
 * trace, a FrameCallbackDispatcher) and, when the screen ends (app.tasks3.DispatchRunnable kind 22),
 * leaves the dispatcher and stores the trace and its events.
 */
public final class MilaTiaTracker extends component.SdkComponent implements Choreographer.FrameCallback {
    /** Keeps ended traces. */
    public interface Store {
        void insert(MilaTiaTracker tracker);
    }

    /** An in-memory store. */
    public static final class ListStore implements Store {
        public final List<MilaTiaTracker> items = new ArrayList<>();

        @Override
        public synchronized void insert(MilaTiaTracker tracker) {
            items.add(tracker);
        }
    }

    public final Executor executor;
    public final EmojiTypefaceHolder validationHandler;
    public final FeatureFlags featureFlags;
    public final ApmLogger logger;
    public final ExecutorConfig executorConfig;
    public FrameCallbackDispatcher trace;
    public Store traceStore = new ListStore();
    public Store eventStore = new ListStore();
    public long firstFrameNanos;
    public long lastFrameNanos;
    public int frames;
    public int slowFrames;
    /** The UI trace it times (com.instabug.apm.UiTraceTracker). */
    public model.SessionItem item;

    public MilaTiaTracker(Executor executor, EmojiTypefaceHolder validationHandler, FeatureFlags featureFlags, ApmLogger logger, ExecutorConfig executorConfig) {
        this.executor = executor;
        this.validationHandler = validationHandler;
        this.featureFlags = featureFlags;
        this.logger = logger;
        this.executorConfig = executorConfig;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        if (firstFrameNanos == 0L) {
            firstFrameNanos = frameTimeNanos;
        } else if (frameTimeNanos - lastFrameNanos > 16_666_667L * 2) {
            slowFrames++;
        }
        lastFrameNanos = frameTimeNanos;
        frames++;
    }

    /** Ends the trace for the activity on the UI-traces executor. */
    public void endTrace(android.app.Activity activity, android.os.Looper looper) {
        executor.execute(new app.tasks3.DispatchRunnable(this, activity, looper));
    }
}
