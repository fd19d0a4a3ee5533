package invocation;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.atomic.AtomicReferenceArray;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import app.clicks.FloatingButtonController;
import app.clicks.ScreenshotObserver;
import app.clicks.ShakeInvoker;
import app.clicks.ThreeFingerSwipeDetector;
import app.clicks.TouchHandler;
import app.clicks.TwoFingerSwipeDetector;
import app.util.PermissionUtils;
import app.wrapper.AppContextProvider;
import events.InvocationEvent;
import settings.InvocationSettings;

/**
 * As used by its callers: the SDK's invocation manager. From the invocation events in
 * InvocationSettings it builds the invokers (shake, two- and three-finger swipe, floating button,
 * screenshot: app.clicks.ScreenshotObserver on the media store's images), starts them while a
 * session runs (activate: the touch invokers get the app's window touches through
 * tracking.TouchTracker) and stops them when it ends (deactivate); a firing invoker is recorded
 * in invocationReference and handed to the registered InvocationRequestListener.
 */
public final class FeatureRegistry implements InvocationListener, IntEncoding {
    public static final FeatureRegistry instance = new FeatureRegistry();

    /** The invocation settings (settings.InvocationSettings). */
    public final Object settings = InvocationSettings.getInstance();
    /** AtomicReferenceArray of the current invokers (app.clicks.TouchHandler). */
    public volatile Object invokers;
    /** AtomicReferenceArray of the enabled invocation events (events.InvocationEvent). */
    public volatile Object indexChar;
    /** AtomicReference of the invoker that fired last. */
    public final Object invocationReference = new AtomicReference<>();
    /** AtomicReference of the InvocationRequestListener told of each invocation. */
    public final Object listenerReference = new AtomicReference<InvocationRequestListener>();
    /** Invokers run (a session is active). */
    public volatile boolean active;

    private FeatureRegistry() {
    }

    public static FeatureRegistry getInstance() {
        return instance;
    }

    public void setInvocationRequestListener(InvocationRequestListener listener) {
        ((AtomicReference) listenerReference).set(listener);
    }

    /** Rebuilds the invokers from the current invocation events (restarting them when active). */
    public synchronized void refresh() {
        stopInvokers();
        InvocationEvent[] events = ((InvocationSettings) settings).getInvocationEvents();
        List<TouchHandler> built = new ArrayList<>();
        Context context = AppContextProvider.getAppContext();
        if (events != null) {
            AtomicReferenceArray<InvocationEvent> eventRefs = new AtomicReferenceArray<>(events);
            indexChar = eventRefs;
            for (InvocationEvent event : events) {
                if (event == InvocationEvent.SHAKE && context != null) {
                    built.add(new ShakeInvoker(context, this));
                } else if (event == InvocationEvent.TWO_FINGER_SWIPE_LEFT && context != null) {
                    TwoFingerSwipeDetector swipe = new TwoFingerSwipeDetector();
                    swipe.context = context;
                    swipe.invocationListener = this;
                    built.add(swipe);
                } else if (event == InvocationEvent.THREE_FINGER_SWIPE_LEFT && context != null) {
                    built.add(new ThreeFingerSwipeDetector(context, this));
                } else if (event == InvocationEvent.FLOATING_BUTTON) {
                    FloatingButtonController button = new FloatingButtonController();
                    button.bugReporter = this;
                    ((InvocationSettings) settings).floatingButton = button;
                    built.add(button);
                } else if (event == InvocationEvent.SCREENSHOT && context != null) {
                    // On API 34 and above the activities report screen captures themselves
                    // (app.util.SdkHelpers.getScreenshotCapture) where the app may detect them.
                    if (Build.VERSION.SDK_INT >= 34 && PermissionUtils.isPermissionGranted(context, "android.permission.DETECT_SCREEN_CAPTURE")) {
                        built.add(new ScreenCaptureInvoker((Application) context.getApplicationContext(), this));
                    } else {
                        built.add(new ScreenshotInvoker(context, this));
                    }
                }
            }
        } else {
            indexChar = null;
        }
        invokers = new AtomicReferenceArray<>(built.toArray(new TouchHandler[0]));
        if (active) {
            startInvokers();
        }
    }

    /** Starts listening (a session began). */
    public synchronized void activate() {
        active = true;
        if (invokers == null) {
            refresh();
        } else {
            startInvokers();
        }
    }

    /** Stops listening (the session ended). */
    public synchronized void deactivate() {
        active = false;
        stopInvokers();
    }

    /** The SDK's features were fetched: the invokers follow the (possibly changed) settings. */
    public void onFeaturesUpdated(Object plugin) {
        refresh();
    }

    @Override
    public void updateInvocation() {
        refresh();
    }

    @Override
    public void resetInvocation() {
        ((AtomicReference) invocationReference).set(null);
    }

    @Override
    public void onInvoke(Object source) {
        ((AtomicReference) invocationReference).set(source);
        InvocationRequestListener listener = (InvocationRequestListener) ((AtomicReference) listenerReference).get();
        if (listener != null) {
            listener.onInvocationRequested(source);
        }
    }

    private void startInvokers() {
        AtomicReferenceArray refs = (AtomicReferenceArray) invokers;
        if (refs == null) {
            return;
        }
        for (int i = 0; i < refs.length(); i++) {
            Object invoker = refs.get(i);
            if (invoker instanceof TouchHandler) {
                ((TouchHandler) invoker).onStart();
                // The app's window touches (WindowCallbackWrapper) reach it.
                tracking.TouchTracker.register((TouchHandler) invoker);
            }
        }
    }

    private void stopInvokers() {
        AtomicReferenceArray refs = (AtomicReferenceArray) invokers;
        if (refs == null) {
            return;
        }
        for (int i = 0; i < refs.length(); i++) {
            Object invoker = refs.get(i);
            if (invoker instanceof TouchHandler) {
                tracking.TouchTracker.unregister((TouchHandler) invoker);
                ((TouchHandler) invoker).onStop();
            }
        }
    }

    /**
     * The screenshot invoker: while started, app.clicks.ScreenshotObserver watches the media
     * store's images for a new screenshot, which invokes the SDK.
     */
    static final class ScreenshotInvoker implements TouchHandler {
        final ScreenshotObserver observer;

        ScreenshotInvoker(Context context, InvocationListener listener) {
            observer = new ScreenshotObserver(new Handler(Looper.getMainLooper()), context.getContentResolver(), listener);
        }

        @Override
        public void onStart() {
            observer.contentResolver.unregisterContentObserver(observer);
            observer.contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
        }

        @Override
        public void onStop() {
            observer.contentResolver.unregisterContentObserver(observer);
        }

        @Override
        public void onTouch(android.view.MotionEvent motionEvent) {
        }

        @Override
        public boolean isTouchIntercepted() {
            return false;
        }
    }

    /**
     * The screen-capture invoker (API 34 and above): while started, the resumed activity holds the
     * SDK's screen-capture callback (ScreenCaptureTask 0 registers it, 2 takes it off the stopped
     * activity), and a capture it reports invokes the SDK.
     */
    static final class ScreenCaptureInvoker implements TouchHandler, Application.ActivityLifecycleCallbacks {
        final Application application;
        final IntEncoding plugin;

        ScreenCaptureInvoker(Application application, IntEncoding plugin) {
            this.application = application;
            this.plugin = plugin;
        }

        @Override
        public void onStart() {
            application.unregisterActivityLifecycleCallbacks(this);
            application.registerActivityLifecycleCallbacks(this);
            if (app.chat.sync.ActivityTracker.instance != null) {
                new ScreenCaptureTask(plugin, 0).run();
            }
        }

        @Override
        public void onStop() {
            application.unregisterActivityLifecycleCallbacks(this);
            app.wrapper.ScreenCaptureHandler handler = app.util.SdkHelpers.getScreenshotCapture();
            Activity activity = app.chat.sync.ActivityTracker.INSTANCE.getCurrentActivity();
            try {
                if (handler != null && activity != null) {
                    activity.unregisterScreenCaptureCallback(handler.callback);
                }
            } catch (IllegalStateException notRegistered) {
                // The activity did not hold the callback.
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            new ScreenCaptureTask(plugin, 0).run();
        }

        @Override
        public void onActivityStopped(Activity activity) {
            new ScreenCaptureTask(plugin, 2).run();
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

        @Override
        public void onTouch(android.view.MotionEvent motionEvent) {
        }

        @Override
        public boolean isTouchIntercepted() {
            return false;
        }
    }
}
