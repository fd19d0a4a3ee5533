/*
 * Puts a draggable record button over the current activity and drives manual screen recording from
 * it. layoutOverlay builds a full-size FrameLayout on the window's decor view, measures sizes and
 * resting coordinates, creates the hint bubble, the mute and stop mini buttons and the main
 * button, and subscribes to the recording state subject. A click on the main button toggles the
 * mini buttons and, on the first click, starts the recording service. onStop and configuration
 * changes rebuild the overlay, detachViews takes it off the window, and reset also drops
 * subscriptions and flags while keeping the button's last layout params.
 */
package app.clicks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.instabug.bug.internal.video.ScreenRecordingService;
import com.instabug.bug.invocation.invoker.ScreenRecordingFab$DraggableRecordingFloatingActionButton;
import com.instabug.bug.view.floatingactionbutton.MuteFloatingActionButton;
import com.instabug.bug.view.floatingactionbutton.RecordingFloatingActionButton;
import com.instabug.bug.view.floatingactionbutton.StopFloatingActionButton;
import com.instabug.library.R_2;
import com.instabug.library.internal.view.BubbleTextView;

import java.lang.ref.WeakReference;

import app.chat.sync.ActivityTracker;
import app.common.AppConfig;
import app.concurrent2.IoExecutor;
import app.events.ConfigurationHolder;
import app.events.LifecycleListener;
import app.events.MultiRoleHolder;
import app.login2.ScheduledTask;
import app.observers.ActivityObserver;
import app.providers.PrefsFactory;
import app.runner.SwitchRunnable;
import app.ui3.DispatchingCallback;
import app.util.LocalizedStrings;
import app.util.MediaProjectionState;
import app.util.ViewMetrics;
import app.wrapper.AppContextProvider;
import app.wrapper.StringKey;
import recording.RecordingStateHolder;

public final class ScreenRecordingController implements View.OnClickListener, LifecycleListener {
    /**
     * Y at which the main button rests at the bottom, in pixels; set in layoutOverlay and
     * recomputed by updateFabPosition.
     */
    public int bottomEdgeY;
    public long timestamp;
    public FrameLayout rootContainer;
    public float density;
    public int fabSizePx;
    public ScreenRecordingFab$DraggableRecordingFloatingActionButton recordingFab;
    public int miniFabSize;
    public ActivityObserver tooltip;
    public WeakReference activityRef;
    public boolean bubbleShown;
    public MuteFloatingActionButton muteFab;
    public StopFloatingActionButton stopFab;
    public BubbleTextView hintBubble;
    public int fabSpacing;
    /**
     * X at which the main button rests against the right edge: container width minus spacing and
     * button size.
     */
    public int rightEdgeX;
    /**
     * Null until the first layoutOverlay; once set, later layouts keep the button where it was
     * instead of using the configured corner, and reset does not clear it.
     */
    public FrameLayout.LayoutParams fabLayoutParams;
    /**
     * Top of the window's visible display frame, used as the upper resting Y.
     */
    public int topEdgeY;
    public final RecordingStateHolder recordingController;
    /**
     * Holds the state subscription and the configuration subscriptions; reset clears them while
     * the container stays usable for new ones.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Last state subscription, kept so layoutOverlay can drop it before subscribing again.
     */
    private io.reactivex.disposables.Disposable stateSubscription;
    public MultiRoleHolder presenter = null;
    public int fabX = 0;
    public int fabY = 0;
    public int screenWidth = 0;
    public int screenHeight = 0;
    public int displayWidth = 0;
    public int orientation = 0;
    /**
     * Set by the first click on the main button and cleared only by reset; it picks the button's
     * state whenever the overlay is rebuilt.
     */
    public boolean recording = false;
    /**
     * True while the mute and stop buttons are on the container; onClick uses it to toggle them.
     */
    public boolean menuOpen = false;
    /**
     * Starts true; layoutOverlay picks the mute button's state call from it, and reset sets it
     * back.
     */
    public boolean unmuted = true;
    public final Handler mainHandler = new Handler();
    /**
     * When true, showControls takes the lower resting Y from the visible frame instead of topEdgeY
     * unless the button sits at the top.
     */
    public boolean needsRelayout = false;
    public final TaskRunner hideRunnable = new TaskRunner(1, this);
    /** The recording in progress, set while the screen is being recorded. */
    public recording.RecordingHandle tracker;


    public ScreenRecordingController(RecordingStateHolder recordingController) {
        this.recordingController = recordingController;
    }

    /**
     * Takes the overlay off the window; hideHint then only clears bubbleShown, because detachViews
     * has already nulled rootContainer.
     */
    @Override
    public final void onForeground() {
        detachViews();
        hideHint();
    }

    @Override
    public final void onBackground() {
    }

    @Override
    public final void onStart() {
    }

    /**
     * Visible frame height less spacing and button size, which is the top margin of a button
     * resting at the bottom; e.g. a 2000 px frame with 16 px spacing and a 56 px button gives
     * 1928.
     */
    public final int getAvailableHeight(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        Rect displayFrame = new Rect();
        decorView.getRootView().getWindowVisibleDisplayFrame(displayFrame);
        return (displayFrame.height() - fabSpacing) - fabSizePx;
    }

    @Override
    public final void onStop() {
        Activity activity = ActivityTracker.instance.getCurrentActivity();
        if (activity == null) return;
        // A zero height means the window is not measured yet, so the check is retried through a
        // WindowSizeTask 500 ms later on the IO executor; a missing window gives width 0.
        if (ViewMetrics.getScreenHeight(activity) > 0) {
            screenHeight = ViewMetrics.getScreenHeight(activity);
            Window window = activity.getWindow();
            screenWidth = window != null ? window.getDecorView().getWidth() : 0;
            layoutOverlay(activity, screenWidth, screenHeight);
        } else {
            IoExecutor.runDelayed(new WindowSizeTask(this, 0), 500L);
        }
    }

    @Override
    public final void onReset() {
    }

    public final void layoutOverlay(Activity activity, int containerWidth, int containerHeight) {
        FrameLayout frameLayout = rootContainer;
        // Only the old container's children are removed here before a new container replaces the
        // field.
        if (frameLayout != null) frameLayout.removeAllViews();
        rootContainer = new FrameLayout(activity);
        Resources resources = activity.getResources();
        orientation = resources.getConfiguration().orientation;
        density = resources.getDisplayMetrics().density;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        displayWidth = displayMetrics.widthPixels;
        fabSizePx = (int) activity.getResources().getDimension(R_2.dimen.instabug_fab_size_normal);
        miniFabSize = (int) activity.getResources().getDimension(R_2.dimen.instabug_fab_size_mini);
        fabSpacing = (int) activity.getResources().getDimension(R_2.dimen.instabug_fab_actions_spacing);
        int statusBar = ViewMetrics.getSystemBarHeight(activity);
        // E.g. a 1080 px width, 16 px spacing and a 56 px button put the right rest at 1008.
        rightEdgeX = containerWidth - (fabSpacing + fabSizePx);
        Rect decorViewRect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(decorViewRect);
        topEdgeY = decorViewRect.top;
        // The system bar height is subtracted as well: e.g. 2000 − (16 + 56 + 48) = 1880.
        bottomEdgeY = (containerHeight - (fabSpacing + fabSizePx + statusBar));
        BubbleTextView bubble = new BubbleTextView(activity);
        bubble.setTextColor(Color.WHITE);
        bubble.a = new RectF();
        bubble.b = new Paint(1);
        bubble.b.setColor(Color.DKGRAY);
        bubble.b.setStyle(Paint.Style.FILL);
        // Unit 1 is dip, so r is 7 dp in pixels; the padding is 1.5r left, 2.5r right and r top
        // and bottom, e.g. density 2 gives r 14 and padding 21, 14, 35, 14.
        float r = TypedValue.applyDimension(1, 7.0f, bubble.getContext().getResources().getDisplayMetrics());
        bubble.c = r;
        bubble.h = r / 2.0f;
        bubble.setPadding((int) (1.5 * r), (int) r, (int) (1.5 * r + r), (int) r);
        bubble.d = new PointF();
        bubble.e = new PointF();
        bubble.f = new PointF();
        bubble.g = new Path();
        hintBubble = bubble;
        bubble.setText(LocalizedStrings.getStringOrResource(AppContextProvider.getContext(), StringKey.VIDEO_RECORDING_FAB_BUBBLE_HINT, R_2.string.instabug_str_video_recording_hint));
        muteFab = new MuteFloatingActionButton(activity);
        Activity currentActivity = ActivityTracker.instance.getCurrentActivity();
        // The mute button is hidden when there is no current activity or RECORD_AUDIO is not
        // granted.
        if ((currentActivity == null || androidx.core.content.ContextCompat.checkSelfPermission(currentActivity, "android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) && muteFab.getVisibility() == View.VISIBLE) {
            muteFab.setVisibility(View.GONE);
        }
        if (unmuted) {
            muteFab.m();
        } else {
            muteFab.n();
        }
        muteFab.setOnClickListener(new ClickHandler(0, this));
        stopFab = new StopFloatingActionButton(activity);
        RecordingStateHolder recordingController = RecordingStateHolder.getInstance();
        // CompositeDisposable.remove also disposes the old subscription, so repeated layouts do
        // not pile up state subscribers.
        if (stateSubscription != null) disposables.remove(stateSubscription);
        io.reactivex.disposables.Disposable eventCallback = recordingController.stateSubject.subscribe(new ScreenRecordingCallback(this));
        stateSubscription = eventCallback;
        disposables.add(eventCallback);
        View stopButton = stopFab;
        if (stopButton != null) {
            stopButton.setOnClickListener(new ClickHandler2(this, 0, activity));
        }
        recordingFab = new ScreenRecordingFab$DraggableRecordingFloatingActionButton(this, activity);
        // First layout: the button goes to the corner set in AppConfig, with BOTTOM_RIGHT and any
        // other value taking the default branch.
        if (fabLayoutParams == null) {
            // Gravity 51 is TOP | LEFT, so the margins are measured from the top-left corner.
            fabLayoutParams = new FrameLayout.LayoutParams(fabSizePx, fabSizePx, 51);
            recordingFab.setLayoutParams(fabLayoutParams);
            switch (AppConfig.getInstance().fabPosition) {
                case BOTTOM_LEFT:
                    recordingFab.n(0, bottomEdgeY);
                    break;
                case TOP_LEFT:
                    recordingFab.n(0, topEdgeY);
                    break;
                case TOP_RIGHT:
                    recordingFab.n(rightEdgeX, topEdgeY);
                    break;
                default:
                    recordingFab.n(rightEdgeX, bottomEdgeY);
                    break;
            }
        } else {
            // Multiplying and dividing by the same size leaves a stored position unchanged for a
            // nonzero size, e.g. 300 × 1080 / 1080 = 300; the opposite margins then take the rest
            // of the container.
            float fraction = (float) (fabX * containerWidth) / containerWidth;
            float fractionY = (float) (fabY * containerHeight) / containerHeight;
            fabX = Math.round(fraction);
            fabY = Math.round(fractionY);
            FrameLayout.LayoutParams params = fabLayoutParams;
            params.leftMargin = fabX;
            params.rightMargin = containerWidth - fabX;
            params.topMargin = fabY;
            params.bottomMargin = containerHeight - fabY;
            recordingFab.setLayoutParams(params);
            recordingFab.o();
        }
        View fab = recordingFab;
        if (fab != null) {
            fab.setOnClickListener(this);
            if (rootContainer != null) {
                rootContainer.addView(recordingFab);
            }
        }
        // The rebuilt button shows the state held in recording, so a rotation during recording
        // keeps showing it as recording.
        RecordingFloatingActionButton.a_2 state = recording ? RecordingFloatingActionButton.a_2.RECORDING : RecordingFloatingActionButton.a_2.STOPPED;
        RecordingFloatingActionButton fab2 = recordingFab;
        if (fab2 != null) fab2.setRecordingState(state);
        ((FrameLayout) activity.getWindow().getDecorView()).addView(rootContainer, new ViewGroup.LayoutParams(-1, -1));
        // SwitchRunnable runs 100 ms later on the main looper, after the views have been added.
        new Handler(Looper.getMainLooper()).postDelayed(new SwitchRunnable(this, 3, activity), 100L);
        // A weak reference, so the controller does not keep a finished activity in memory.
        activityRef = new WeakReference(activity);
        // The previous observer is unregistered before its replacement is created.
        if (tooltip != null) tooltip.unregister();
        tooltip = new ActivityObserver(activity, new ScreenRecordingCallback(this));
    }

    /**
     * Shows the mute and stop buttons beside the main button, but only when that button rests at a
     * corner.
     */
    public final void showControls() {
        int defaultY = topEdgeY;
        Activity activity = activityRef != null ? (Activity) activityRef.get() : null;
        int[] loc = new int[]{0, 0};
        View fab = recordingFab;
        if (fab != null) fab.getLocationOnScreen(loc);
        // With needsRelayout set and the button away from the top, the upper resting Y is replaced
        // by the bottom rest from getAvailableHeight.
        if (needsRelayout && activity != null && loc[1] != topEdgeY) {
            defaultY = getAvailableHeight(activity);
        }
        // The controls are only shown while the fab rests near one of the screen corners
        FrameLayout.LayoutParams lp = fabLayoutParams;
        // Returns when the left margin is more than 20 px from both 0 and rightEdgeX, or the top
        // margin more than 20 px from both defaultY and bottomEdgeY; e.g. a left margin of 500
        // with rightEdgeX 1008 keeps the menu closed.
        if (lp != null && ((Math.abs(lp.leftMargin) > 20 && Math.abs(fabLayoutParams.leftMargin - rightEdgeX) > 20) || (Math.abs(fabLayoutParams.topMargin - defaultY) > 20 && Math.abs(fabLayoutParams.topMargin - bottomEdgeY) > 20))) {
            return;
        }
        layoutControls();
        // A view that still has a parent cannot be added again, so each mini button is first
        // detached from its current parent.
        if (muteFab != null && muteFab.getParent() != null) {
            ((ViewGroup) muteFab.getParent()).removeView(muteFab);
        }
        if (rootContainer != null && muteFab != null) {
            rootContainer.addView(muteFab);
            rootContainer.setNextFocusForwardId(R_2.id_2.instabug_video_mute_button);
        }
        if (stopFab != null && stopFab.getParent() != null) {
            ((ViewGroup) stopFab.getParent()).removeView(stopFab);
        }
        if (rootContainer != null && stopFab != null) rootContainer.addView(stopFab);
        // Reached only when the buttons were added; the early return leaves menuOpen false.
        menuOpen = true;
    }

    /**
     * Snaps a button that is not at the top to the bottom rest at its current X, refreshing
     * screenHeight from the activity's display metrics.
     */
    public final void updateFabPosition() {
        int[] loc = new int[]{0, 0};
        View fab = recordingFab;
        if (fab != null) fab.getLocationOnScreen(loc);
        if (loc[1] == topEdgeY || recordingFab == null) return;
        if (activityRef != null && activityRef.get() != null) {
            screenHeight = ((Activity) activityRef.get()).getResources().getDisplayMetrics().heightPixels;
        }
        // Only a button at the right edge gets a recomputed bottom rest, and that value leaves out
        // the system bar term used in layoutOverlay.
        if (loc[0] == rightEdgeX) {
            bottomEdgeY = screenHeight - (fabSizePx + fabSpacing);
        }
        recordingFab.n(loc[0], bottomEdgeY);
        if (bubbleShown) hideHint();
    }

    /**
     * Removes the container from the window and drops the activity, observer, main button and
     * container; the mute, stop and hint views survive until reset.
     */
    public final void detachViews() {
        activityRef = null;
        if (tooltip != null) tooltip.unregister();
        View fab = recordingFab;
        if (fab != null) {
            fab.setOnClickListener(null);
            recordingFab = null;
        }
        if (rootContainer != null) {
            rootContainer.setOnClickListener(null);
            if (rootContainer.getParent() instanceof ViewGroup) {
                ((ViewGroup) rootContainer.getParent()).removeView(rootContainer);
            }
            rootContainer = null;
        }
    }

    /**
     * Acts only while bubbleShown is set, so a second call does nothing.
     */
    public final void hideHint() {
        if (bubbleShown) {
            bubbleShown = false;
            if (rootContainer != null && hintBubble != null) {
                rootContainer.removeView(hintBubble);
            }
        }
    }

    /**
     * Lazily creates the presenter and the shared ConfigurationHolder, then subscribes; each call
     * adds another configuration subscription to disposables until reset clears them.
     */
    public final void subscribeToEvents() {
        if (presenter == null) {
            presenter = new MultiRoleHolder(this);
        }
        presenter.subscribe();
        if (ConfigurationHolder.instance == null) {
            ConfigurationHolder.instance = new ConfigurationHolder(2);
        }
        // A configuration change (e.g. rotation) lays the overlay out again for the new size.
        io.reactivex.disposables.Disposable disposable = ConfigurationHolder.instance.subscribe((io.reactivex.functions.Consumer<Object>) event -> onStop());
        disposables.add(disposable);
    }

    public final void reset() {
        // Runs first because it needs recordingFab and activityRef, both of which detachViews
        // clears.
        updateFabPosition();
        if (presenter != null) presenter.unsubscribe();
        // Drop all current subscriptions while keeping the container usable
        disposables.clear();
        // Flags go back to their starting values; fabLayoutParams is kept, so the next overlay
        // reuses the last button position.
        recording = false;
        unmuted = true;
        menuOpen = false;
        mainHandler.removeCallbacks(hideRunnable);
        detachViews();
        muteFab = null;
        stopFab = null;
        hintBubble = null;
    }

    /**
     * Places the mute and stop buttons in a column beside the main button, centred on it by half
     * the size difference, e.g. (56 − 40) / 2 = 8 px.
     */
    public final void layoutControls() {
        FrameLayout.LayoutParams muteParams = new FrameLayout.LayoutParams(miniFabSize, miniFabSize);
        if (fabLayoutParams != null) {
            muteParams.leftMargin = fabLayoutParams.leftMargin + ((fabSizePx - miniFabSize) / 2);
            muteParams.rightMargin = fabLayoutParams.rightMargin + ((fabSizePx - miniFabSize) / 2);
        }
        FrameLayout.LayoutParams stopParams = null;
        if (stopFab != null && fabLayoutParams != null) {
            stopParams = new FrameLayout.LayoutParams(stopFab.getWidth(), stopFab.getHeight());
            stopParams.leftMargin = fabLayoutParams.leftMargin + ((fabSizePx - miniFabSize) / 2);
            stopParams.rightMargin = fabLayoutParams.rightMargin + ((fabSizePx - miniFabSize) / 2);
        }
        if (fabLayoutParams != null) {
            // The column goes above the button when its top margin exceeds twice a mini button
            // plus two spacings, e.g. 2 × (40 + 32) = 144 px.
            boolean isAtBottom = fabLayoutParams.topMargin > (miniFabSize + 2 * fabSpacing) * 2;
            // Below: stop at top + 56 + 16 and mute one mini button plus spacing further, so top
            // 100 gives 172 and 228; above, top 1000 gives stop 944 and mute 888.
            int newY = (fabLayoutParams.topMargin + fabSizePx) + fabSpacing + miniFabSize + fabSpacing;
            int actionY = (fabLayoutParams.topMargin + fabSizePx) + fabSpacing;
            if (isAtBottom) {
                actionY = (fabLayoutParams.topMargin - miniFabSize) - fabSpacing;
                newY = actionY - miniFabSize - fabSpacing;
            }
            if (stopParams != null) stopParams.topMargin = actionY;
            muteParams.topMargin = newY;
        }
        if (muteFab != null) muteFab.setLayoutParams(muteParams);
        if (stopFab != null && stopParams != null) stopFab.setLayoutParams(stopParams);
    }

    /**
     * Toggles the mini buttons on each click and, while not recording, also starts a recording.
     */
    @Override
    public final void onClick(View view) {
        if (menuOpen) {
            if (rootContainer != null && muteFab != null) rootContainer.removeView(muteFab);
            if (rootContainer != null && stopFab != null) rootContainer.removeView(stopFab);
            menuOpen = false;
        } else {
            showControls();
        }
        // Only the first click after construction or a reset starts recording; later clicks just
        // toggle the menu.
        if (!recording) {
            if (recordingFab != null) recordingFab.m("00:00", true);
            recording = true;
            if (recordingController != null) {
                recordingController.isPaused = true;
                Context context = AppContextProvider.getContext();
                // Without an app context the service is not started, though the flag and button
                // state still switch to recording.
                if (context != null) {
                    Intent projectionData = MediaProjectionState.projectionIntent;
                    // Result code -1 is Activity.RESULT_OK; the stored media projection intent
                    // goes along as data, together with the manual-recording flag.
                    ScreenRecordingService.b(context, new Intent(context, ScreenRecordingService.class)
                            .putExtra("result-code", -1)
                            .putExtra("is.manual.screen.recording", true)
                            .putExtra("data", projectionData));
                }
                // ScheduledTask is posted on the main looper one second after the start request.
                new Handler(Looper.getMainLooper()).postDelayed(new ScheduledTask(12, recordingController), 1000L);
            }
            if (recordingFab != null) recordingFab.setRecordingState(RecordingFloatingActionButton.a_2.RECORDING);
        }
        // Every click hides the hint bubble.
        hideHint();
    }
}
