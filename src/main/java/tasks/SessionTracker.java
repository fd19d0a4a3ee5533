package tasks;

import android.app.Activity;
import android.graphics.Bitmap;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;

import app.chat.sync.ActivityTracker;

/**
 * As used by its callers: the SDK's user-steps (repro steps) tracker. It keeps the recorded
 * steps as a bounded history of top-level SessionEvents (screens, foreground/background ...), each
 * holding its child steps (taps, keyboard, visual steps). Work is posted on its executor
 * ("steps-executor"). One shared instance (ComponentFactory builds it).
 */
public final class SessionTracker {
    /** How many top-level events the history keeps; the oldest is dropped first. */
    public static final int MAX_EVENTS = 100;

    public static volatile SessionTracker instance;

    public final Executor executor;
    /** The recorded steps. */
    public final History history = new History();
    /** Removes recorded steps (a tap that turned out to be a double tap). */
    public final Recorder recorder = new Recorder();
    /** Names the screen now shown. */
    public final ScreenTracker tracker = new ScreenTracker();
    /** A foreground event is still to be recorded (the app came back before a session ran). */
    public volatile boolean pendingForeground;
    /** The event kept aside until the next dispatchPending() (e.g. a foreground step). */
    public volatile SessionEvent lastEvent;
    /** The SDK state as the tracker last saw it; in states 7 and 8 no view step is added. */
    public volatile int state;
    /** Number of visual steps so far (names the screenshot files). */
    public volatile int sequence;
    /** The last recorded step was the app going to the background. */
    public volatile boolean backgrounded;
    /** The activity the steps are recorded on (StepsExecTask.setActivityRef). */
    public volatile WeakReference activityRef;

    public SessionTracker(Executor executor) {
        this.executor = executor;
    }

    public SessionTracker() {
        this(Runnable::run);
    }

    public static SessionTracker getInstance() {
        return instance;
    }

    /** The history of recorded top-level events. */
    public static final class History {
        public final LinkedBlockingDeque<SessionEvent> events = new LinkedBlockingDeque<>();

        public void add(SessionEvent event) {
            while (events.size() >= MAX_EVENTS) {
                events.pollFirst();
            }
            events.addLast(event);
        }
    }

    /** Removes recorded steps. */
    public final class Recorder {
        /** Removes the newest step: a child of the newest event, else the newest event itself. */
        public SessionEvent removeLastStep() {
            SessionEvent last = history.events.peekLast();
            if (last == null) {
                return null;
            }
            SessionEvent child = last.removeLastStep();
            if (child != null) {
                return child;
            }
            return history.events.pollLast();
        }
    }

    /** Names the screen now in front. */
    public static final class ScreenTracker {
        public String currentScreen() {
            WeakReference ref = ActivityTracker.currentActivityRef;
            Object activity = ref != null ? ref.get() : null;
            return activity instanceof Activity ? getScreenName((Activity) activity) : null;
        }
    }

    /** The screen name a step records for the activity. */
    public static String getScreenName(Activity activity) {
        return activity == null ? null : activity.getClass().getSimpleName();
    }

    /** The event now collecting steps: the newest top-level event, or null when none. */
    public SessionEvent getActiveEvent() {
        return history.events.peekLast();
    }

    /** The newest recorded event (the step just recorded), or null when none. */
    public SessionEvent lastEvent() {
        SessionEvent active = getActiveEvent();
        if (active == null) {
            return null;
        }
        SessionEvent child = active.lastStep();
        return child != null ? child : active;
    }

    /** Records the event that was kept aside (lastEvent), if any. */
    public void dispatchPending() {
        SessionEvent pending = this.lastEvent;
        if (pending != null) {
            this.lastEvent = null;
            history.add(pending);
        }
    }

    /** Records a top-level event. */
    public void addEvent(SessionEvent event) {
        if (event != null) {
            history.add(event);
            backgrounded = "APPLICATION_BACKGROUND".equals(event.type);
        }
    }

    /** Records a step of the given category inside the active event (top-level when none). */
    public SessionEvent record(String category, String action, String target) {
        SessionEventBuilder builder = SessionEventFactory.create(category);
        builder.screenName = tracker.currentScreen();
        builder.message = action;
        builder.userInitiated = action != null;
        builder.extras = target;
        SessionEvent event = builder.build();
        SessionEvent active = getActiveEvent();
        if (active != null && !"APPLICATION_BACKGROUND".equals(category)) {
            active.addEvent(event);
        } else {
            history.add(event);
        }
        backgrounded = "APPLICATION_BACKGROUND".equals(category);
        return event;
    }

    /** A view step (tap, swipe ...) with the view's description and class. */
    public SessionEvent addStep(Object kind, String viewDescription, String viewClassName, Object primary, Object secondary) {
        SessionEvent event = record(String.valueOf(kind), viewDescription, viewClassName);
        if (primary != null || secondary != null) {
            event.pair = new app.lang.ValuePair(primary, secondary);
        }
        return event;
    }

    /** Records the keyboard being shown or hidden on the screen. */
    public void logKeyboardEvent(String screenName, boolean visible) {
        SessionEvent event = record(visible ? "KEYBOARD_OPEN" : "KEYBOARD_CLOSE", null, null);
        event.screenName = screenName;
        event.userInitiated = false;
    }

    /**
     * A visual step: the screenshot of the screen with the given label, added to the event
     * (the active one when null).
     */
    public SessionEvent addScreenshotStep(String screenName, Bitmap screenshot, SessionEvent event, String label, Object extra) {
        SessionEventBuilder builder = SessionEventFactory.create("VISUAL_STEP");
        builder.screenName = screenName;
        builder.message = label;
        builder.extras = extra;
        SessionEvent step = builder.build();
        step.screenshot = screenshot;
        step.stepIndex = ++sequence;
        SessionEvent host = event != null ? event : getActiveEvent();
        if (host != null) {
            host.addEvent(step);
        } else {
            history.add(step);
        }
        return step;
    }

    /**
     * A visual step of the screen just shown (the first commit's app/gesture2/TaskRunnable kinds 9
     * and 8, out of the build): its screenshot is saved as "step" + index in the visual steps'
     * folder (PrefsFactory's "vus") and handed to the session replay as its ScreenshotLog
     * (tasks.DispatchRunnable kind 0).
     */
    public void captureVisualStep(Activity activity) {
        String screenName = getScreenName(activity);
        String longName = activity.getClass().getName();
        String orientation = activity.getResources().getConfiguration().orientation == 2 ? "landscape" : "portrait";
        app.screenshot.ScreenshotCapture.capture(activity, new dg.c_2() {
            @Override
            public void y(Bitmap bitmap) {
                executor.execute(() -> saveVisualStep(screenName, longName, orientation, bitmap));
            }

            @Override
            public void b(Throwable error) {
                app.util.ErrorLogger.error("IBG-Core", "capturing VisualUserStep failed error: " + error.getMessage());
            }
        });
    }

    void saveVisualStep(String screenName, String longName, String orientation, Bitmap bitmap) {
        SessionEvent step = addScreenshotStep(screenName, bitmap, null, screenName, null);
        java.io.File directory = app.providers.PrefsFactory.getInstance().getDirectory();
        try {
            directory.mkdirs();
            java.io.File file = new java.io.File(directory, "step" + step.stepIndex + ".png");
            try (java.io.OutputStream out = new java.io.FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            step.attachment = file.getName();
            // The file keeps the picture; the step does not hold the bitmap on.
            step.screenshot = null;
            app.log2.ScreenshotLogBuilder log = new app.log2.ScreenshotLogBuilder();
            log.path = longName;
            log.screenName = screenName;
            log.orientation = orientation;
            log.timestamp = step.timestamp;
            log.screenshot = bitmap;
            new DispatchRunnable(0, log.build()).run();
        } catch (Throwable error) {
            app.util.ErrorLogger.error("IBG-Core", "capturing VisualUserStep failed error: " + error.getMessage());
        }
    }

    /** Forgets every recorded step. */
    public void clear() {
        history.events.clear();
        lastEvent = null;
        backgrounded = false;
    }

    /** All recorded events, oldest first. */
    public Iterator<SessionEvent> iterator() {
        return history.events.iterator();
    }

    /** Records what was kept aside, on the tracker's executor (after a visual step is saved). */
    public static void flush() {
        SessionTracker tracker = instance;
        if (tracker != null) {
            tracker.executor.execute(tracker::dispatchPending);
        }
    }
}
