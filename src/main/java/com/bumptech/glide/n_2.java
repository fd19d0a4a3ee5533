/*
 * Bundles many unrelated deferred tasks into one Runnable: the constructor stores a kind number
 * and a target object, and run() switches on that number, casts the target to the type that kind
 * expects, and performs one action on it. The kinds cover bug-reporting state changes,
 * announcement and survey display, database cleanup, scroll and fade animations, hover event
 * replay, menu rebuilding, binding execution, reference cleanup and push-token upload. Callers
 * must pair each kind with the matching target type, because a mismatch fails with a
 * ClassCastException only when run() executes. Kinds 6, 26 and 27 delegate to the private helpers
 * below, and kinds 20 and 21 pass this same instance to the view as the posted or removed
 * callback.
 */
package com.bumptech.glide;

import app.runner.EmojiTypefaceHolder;
import app.bugprompt.TabSelectedListener;

import app.wrapper.FeatureManager;
import app.wrapper.FeatureState;

import app.diagnostics2.DelayedCheckRunnable;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.internal.measurement.N2_2;
import com.instabug.apm.APMPlugin;
import com.instabug.chat.annotation.ShapeSuggestionsLayout;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.util.TimeUtils;
import com.instabug.survey.SurveyPlugin;
import com.instabug.survey.announcements.ui.activity.AnnouncementActivity;
import com.instabug.survey.ui.SurveyActivity;

import dispatch.StoreMapRef;
import dispatch.Dispatcher;

import app.chat.sync.ActivityTracker;

import surveys.SurveyFlags;
import app.prefs.PreferenceStore;
import storage.PreferencesWrapper;
import app.util.ThemeUtils;
import app.util.SurveyCallbacks;
import app.util.ErrorLogger;

import app.concurrent2.IoExecutor;
import query.SurveyQuery;
import clicks.ClickTask;
import app.internal.AppTaskRunner;
import app.handler.CallbackRunner;
import app.handler.MultiTypeHandler;
import callbacks.BugCallbacks;
import app.camera.CompositeHandler;
import app.core2.TypedDelegate;
import app.callbacks2.CallbackRouter;
import app.network2.CallbackHub;

import app.dispatch4.ApplicationState;
import state.PrefsHolder;
import network.RequestBuilder;
import network.Request;
import network.RequestParam;
import listeners.ResponseCallback;
import result.ResultBox;
import push.PushTokenHandler;
import cache.DiskCache;
import models.Survey;
import models.SurveyQuestion;
import response.SurveyResponse;
import response.ResponseEvent;
import response.EventType;
import response.EventLog;
import announcement.Announcement;
import app.db.manager.DatabaseManager;
import app.db.manager.DatabaseSession;
import app.events.ReportAction;
import sessionstate.StateEvent;
import app.providers.PrefsFactory;
import report.ReportManager;
import bug.BugReportingCore;
import invocation.InvocationManager;
import annotation.AnnotationManager;
import companion.ViewCompanion;
import api.ApiClient;
import common.ConnectionStatus;
import reactive.ActionRunner;
import fastscroll.FastScrollBar;
import layout.AspectRatioLayout;
import drawable.AnimatedDrawable;
import dragging.DragHelper;
import ref.TrackedReference;
import binding.ViewBinder;
import app.db.manager.DatabaseProvider;
import scroll.FlingScroller;
import scroll.ScrollState;
import app.lambda2.HoverTouchView;
import app.toolbar.AppVersionStore;
import panel.PanelCallback;
import menu.PanelMenu;
import widget.RadioCheckListener;
import compat.ViewAnimatorRegistry;
import compat.RectsHolder;
import app.util.ErrorReporter;
import apm.SessionHandler;
import app.welcome.DeferredAction;
import java.io.File;
import java.lang.ref.ReferenceQueue;
import java.util.Arrays;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

public final class n_2 implements Runnable {

    /**
     * Selects the case in run(); numbers outside 0 to 28 fall to the default case.
     */
    public final int a;
    /**
     * The object the selected case casts and acts on; its required type depends on the kind.
     */
    public final Object b;

    public n_2(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }

    /**
     * Fixes the kind to 16, the announcement-display path, and keeps only the announcement as the
     * target.
     */
    public n_2(MultiTypeHandler multiTypeHandler,
               Announcement announcement) {
        this.a = 16;
        this.b = announcement;
    }

    /**
     * Exactly one case runs per call. Most cases finish after one pass, but case 20 reposts itself
     * for the next frame, case 25 loops until interrupted, and case 7 rethrows the stored
     * exception wrapped in a RuntimeException.
     */
    @Override
    public final void run() {
        switch (a) {
            case 0:
                p_2 currentHandler = (p_2) b;
                currentHandler.c.dispatch(currentHandler);
                return;

            case 1:
                // Skips the click task when ThemeUtils reports no current value.
                if (ThemeUtils.getCurrent() == null) {
                    return;
                }

                SessionHandler session = (SessionHandler)
                        ((APMPlugin) b).sessionHandler;
                session.getClass();
                ClickTask task = new ClickTask(1, session);
                RectsHolder errorReporter = session.errorHolder;
                // Any exception from the click task goes to the session's error reporter instead
                // of escaping run().
                try {
                    task.execute();
                } catch (Exception e) {
                    ((ErrorReporter) errorReporter.reporter).report(e);
                }
                return;

            case 2:
                AppTaskRunner taskrunner = (AppTaskRunner) b;
                DatabaseManager primary = (DatabaseManager)
                        ((MultiTypeHandler) taskrunner.owner).primary;

                // Both launch tables are cleared only when a primary database exists, the
                // attributes table first, but incomplete traces are deleted in either case.
                if (primary != null) {
                    DatabaseSession session1 = primary.getSession();
                    String[] sqls = new String[]{
                            "delete from app_launch_attributes",
                            "delete from app_launch",

                    };

                    // Runs exactly the two statements, in array order.
                    int i = 0;
                    while (i < 2) {
                        String sql = sqls[i];
                        session1.execute(sql);
                        i++;
                    }

                    synchronized (session1) {
                    }
                }

                taskrunner.deleteIncompleteTraces();
                return;

            case 3:
                FeatureState state = (FeatureState) ((CallbackRouter) b).delegate;

                // A null state is only logged; no flag, callback or invocation setting changes.
                if (state == null) {
                    ErrorLogger.warn("IBG-BR",
                            "state object passed to BugReporting.setState() is null");
                } else {
                    ErrorLogger.debug("IBG-BR", "setState: " + state);
                    BugReportingCore.getInstance().getClass();
                    BugCallbacks callbacks = BugCallbacks.getInstance();
                    if (callbacks != null) {
                        // The callbacks singleton keeps the new state only if it exists; the
                        // feature flag below is set regardless.
                        callbacks.state = state;
                    }

                    FeatureManager.getInstance().setFeatureState(
                            "BUG_REPORTING", state);

                    // DISABLED triggers a STOP_DELETE report action, while any other state
                    // refreshes the tab listener instead.
                    if (state == FeatureState.DISABLED) {
                        ReportManager.getInstance().dispatchAction(
                                ReportAction.STOP_DELETE);
                    } else {
                        TabSelectedListener listener =
                                TabSelectedListener.getInstance();
                        listener.getClass();
                        TabSelectedListener.refresh();
                    }

                    // After either branch, preferences are told the state was updated and
                    // invocation is dispatched again, so these two steps run for every non-null
                    // state.
                    PrefsFactory factory = PrefsFactory.getInstance();
                    factory.onStateChanged(StateEvent.UPDATED);

                    InvocationManager invocationManager =
                            InvocationManager.getInstance();
                    invocationManager.dispatch();
                }
                return;

            case 4:
                ((com.instabug.bug.AnnotationPresenter) b).b.getClass();
                BugReportingCore.getInstance().getClass();
                BugCallbacks.getInstance();
                ((com.instabug.bug.AnnotationPresenter) b).b.a = null;
                ((com.instabug.bug.AnnotationPresenter) b).b.getClass();

                // Disabling is skipped when no annotation manager instance exists.
                if (AnnotationManager.getInstance() != null) {
                    AnnotationManager.getInstance().setEnabled(false);
                }
                return;

            case 5:
                com.instabug.featuresrequest.ui.custom.Snackbar featureLayout =
                        (com.instabug.featuresrequest.ui.custom.Snackbar)
                                ((CompositeHandler) b).value;
                ViewCompanion viewCompanion =
                        com.instabug.featuresrequest.ui.custom.Snackbar.e;
                featureLayout.d();
                return;

            // Removes the old survey cache file at most once; see a() for how the done flag is
            // kept.
            case 6:
                a();
                return;

            case 7:
                // Wrapping lets the stored checked exception surface on whichever thread runs this
                // task.
                throw new RuntimeException((Exception) b);

            case 8:
                ((Dispatcher) b).flush();
                return;

            case 9:
                ApiClient logger = ((Dispatcher)
                        ((TypedDelegate) b).payload).logger;

                // The logged message starts with the logger's own class name, followed by the
                // sign-out text.
                logger.log(logger.getClass().getName()
                        .concat(" disconnecting because it was signed out."));
                return;

            case 10:
                StoreMapRef ref = (StoreMapRef) b;
                ref.loader.load(new ConnectionStatus(4));
                return;

            case 11:
                ActionRunner emitter = (ActionRunner) b;

                // The disposable is disposed even when the action throws, and the exception still
                // propagates out of run().
                try {
                    emitter.action.run();
                } finally {
                    emitter.disposable.dispose();
                }
                return;

            case 12:
                FastScrollBar bar = (FastScrollBar) b;
                int state2 = bar.animationState;
                ValueAnimator animator = bar.animator;

                // Only animation states 1 and 2 start a fade-out: state 1 is cancelled first,
                // state 2 goes straight to the restart, and any other state returns untouched.
                if (state2 != 1) {
                    if (state2 != 2) {
                        return;
                    }

                } else {
                    animator.cancel();
                }

                // The animator restarts from its current value down to 0 over 500 ms, so a bar at
                // 0.6 fades 0.6 to 0, and state 3 marks the fade in progress.
                bar.animationState = 3;
                animator.setFloatValues(
                        (Float) animator.getAnimatedValue(), 0.0f);
                animator.setDuration(500);
                animator.start();
                return;

            case 13:
                ((StaggeredGridLayoutManager) b).invalidateSpanAssignments();
                return;

            case 14:
                AspectRatioLayout aspectRatioLayout = (AspectRatioLayout)
                        ((DelayedCheckRunnable) b).owner;
                aspectRatioLayout.applyState(aspectRatioLayout.currentState);
                return;

            case 15:
                ((ShapeSuggestionsLayout) b).a();
                return;

            case 16:
                // An invalid announcement is only logged with its title and never shown.
                if (!((Announcement) b).isValid()) {
                    ErrorLogger.warn("IBG-Surveys",
                            "this announcement " +
                                    ((Announcement) b).title +
                                    " is answered and outdated");
                    return;
                }

                Activity activity = ActivityTracker.instance.getCurrentActivity();

                // Nothing is shown without a foreground activity or when the static accessor on
                // d_2 returns null.
                if (activity == null ||
                        com.instabug.survey.d_2.f() == null) {
                    return;
                }

                com.instabug.survey.d_2.f().j();
                SurveyCallbacks.beforeShow();

                Announcement announcement = (Announcement) b;
                // The show time is recorded in seconds. The SHOW event reads the clock again, so
                // its time can differ from lastShownAt by a second, and its number is the counter
                // after incrementing: a counter of 2 gives an event numbered 3 and leaves the
                // counter at 3.
                long now = TimeUtils.currentTimeSeconds();
                announcement.response.lastShownAt = now;

                SurveyResponse response = announcement.response;

                ResponseEvent event = new ResponseEvent(
                        EventType.SHOW,
                        TimeUtils.currentTimeSeconds(),
                        ++response.count);

                ((EventLog) response.log).events.add(event);

                Intent intent = new Intent(activity,
                        AnnouncementActivity.class);
                // The announcement object itself travels as the intent extra named announcement,
                // so the started activity receives the updated counters.
                intent.putExtra("announcement", (Announcement) b);
                activity.startActivity(intent);
                return;

            case 17:
                CallbackRunner runner = (CallbackRunner) b;

                MultiTypeHandler handler = runner.host;
                long surveyId = runner.callback.id;

                IoExecutor executor = IoExecutor.get("surveys-db-executor");
                // Reloads the survey by id through the surveys-db-executor with a SurveyQuery of
                // kind 2; a null result skips straight to the warning at the end.
                Survey survey = (Survey) IoExecutor.call("surveys-db-executor",
                        new SurveyQuery(surveyId, 2));

                if (survey != null) {
                    SurveyResponse r1 = survey.response;
                    EventLog log = r1.log;

                    // Rule kind 2 sets isOnce and kind 1 sets isAlways; any other kind leaves both
                    // false.
                    int typeNum = log.rule.kind;
                    boolean isOnce = (typeNum == 2);
                    boolean answered = r1.answered;
                    boolean isAlways = (typeNum == 1);

                    // Elapsed days are truncated toward zero: a last show 47 hours ago gives 1
                    // day, so a rule with a 2-day interval has not passed yet.
                    long lastShown = r1.lastShownAt;
                    long nowSeconds = System.currentTimeMillis() / 1000L;
                    long elapsed = nowSeconds - lastShown;
                    long days = TimeUnit.SECONDS.toDays(elapsed);

                    boolean intervalPassed = (int) days >= log.rule.getIntervalDays();

                    // Showing proceeds when any one of four conditions holds: rule kind 2, an
                    // unanswered survey, a passed interval for a rule other than kind 1, or an
                    // outdated survey; otherwise the warning below is logged.
                    if (isOnce || !answered ||
                            (!isAlways && intervalPassed) || survey.isOutdated()) {

                        Activity a1 = ActivityTracker.instance.getCurrentActivity();
                        if (a1 == null || com.instabug.survey.d_2.f() == null) {
                            return;
                        }

                        com.instabug.survey.d_2.f().j();
                        SurveyCallbacks.beforeShow();

                        // Earlier answers are cleared only when the survey reports questions, has
                        // a non-null non-empty list and is not cancelled.
                        if (((CallbackRunner) b).callback.hasQuestions() &&
                                ((CallbackRunner) b).callback.getQuestions() != null &&
                                ((CallbackRunner) b).callback.getQuestions().size() > 0 &&
                                !((CallbackRunner) b).callback.isCancelled()) {
                            for (SurveyQuestion q : ((CallbackRunner) b).callback.questions) {
                                q.answer = null;
                            }
                        }

                        // Timestamps and counters are updated on the runner's callback survey
                        // rather than the reloaded copy, and that callback object is what the
                        // intent carries.
                        CallbackRunner runner2 = (CallbackRunner) b;
                        MultiTypeHandler mh = runner2.host;
                        Survey s = runner2.callback;
                        long ts = TimeUtils.currentTimeSeconds();
                        s.response.lastShownAt = ts;

                        SurveyResponse resp = s.response;
                        // shownCount and the event counter each rise by one, and the event reuses
                        // lastShownAt as its time instead of reading the clock again.
                        resp.shownCount++;

                        ResponseEvent event2 = new ResponseEvent(
                                EventType.SHOW,
                                resp.lastShownAt,
                                ++resp.count);

                        ((EventLog) resp.log).events.add(event2);

                        Intent i = new Intent(a1,
                                SurveyActivity.class);
                        i.putExtra("survey",
                                ((CallbackRunner) b).callback);
                        a1.startActivity(i);
                        // Passing 0 for both animations starts the survey activity without a
                        // transition.
                        a1.overridePendingTransition(0, 0);
                        return;
                    }
                }

                // Reached when the reloaded survey is null or when none of the show conditions
                // held.
                StringBuilder sb = new StringBuilder();
                sb.append("this survey ");
                sb.append(((CallbackRunner) b).callback.id);
                sb.append(" is answered and outdated");
                String tag = MultiTypeHandler.class.getSimpleName();
                ErrorLogger.warn(tag, sb.toString());
                return;

            case 18:
                ((DeferredAction) b).perform();
                return;

            case 19:
                AppVersionStore store = (AppVersionStore) b;

                PanelCallback compatDelegate = (PanelCallback) store.callback;
                Menu menu = store.getMenu();
                PanelMenu builder = (menu instanceof PanelMenu)
                        ? (PanelMenu) menu
                        : null;

                // Updates are suspended across the rebuild, and the finally block resumes them on
                // every exit, including the return inside try and any exception.
                if (builder != null) {
                    ((PanelMenu) builder).suspendUpdates();
                }

                try {
                    menu.clear();
                    // If the delegate declines to create panel 0, preparing is not attempted, and
                    // if either step declines, the menu is cleared again so it is left empty
                    // rather than partly filled.
                    if (!compatDelegate.onCreatePanelMenu(0, menu) ||
                            !compatDelegate.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                    return;
                } finally {
                    if (builder != null) {
                        PanelMenu finalBuilder = (PanelMenu) builder;
                        finalBuilder.resumeUpdates();
                    }
                }

            case 20:
                FlingScroller scroller = (FlingScroller) b;
                // Returning without reposting is what ends the frame loop once the scroller is no
                // longer running.
                if (!scroller.running) {
                    return;
                }

                ScrollState state1 = (ScrollState) scroller.state;
                // The first frame after a start resets timing: start and last time to now, finish
                // time to -1 meaning none, and progress to 0.5.
                if (scroller.needsStart) {
                    scroller.needsStart = false;
                    long now2 = AnimationUtils.currentAnimationTimeMillis();
                    state1.startTime = now2;
                    state1.finishTime = -1L;
                    state1.lastTime = now2;
                    state1.progress = 0.5f;
                }

                // Once a finish time is set, the loop ends after finishTime plus duration has
                // elapsed.
                if (state1.finishTime > 0L &&
                        AnimationUtils.currentAnimationTimeMillis() >
                                state1.finishTime + state1.duration) {
                    scroller.running = false;
                    return;
                }

                if (!scroller.canScroll()) {
                    scroller.running = false;
                    return;
                }

                // A pending cancel sends one synthetic ACTION_CANCEL (action 3) at the current
                // uptime to the view, then recycles the event.
                if (scroller.needsCancel) {
                    scroller.needsCancel = false;
                    long upTime = SystemClock.uptimeMillis();
                    MotionEvent event3 = MotionEvent.obtain(
                            upTime, upTime, 3, 0.0f, 0.0f, 0);
                    MotionEvent evtToRecycle = event3;
                    scroller.view.onTouchEvent(event3);
                    evtToRecycle.recycle();
                }

                // A zero lastTime means timing was never started, so no elapsed time can be
                // measured from it.
                if (state1.lastTime == 0L) {
                    throw new RuntimeException(
                            "Cannot compute scroll delta before " +
                                    "calling start()");
                }

                long nowMillis = AnimationUtils.currentAnimationTimeMillis();
                float interpVal = state1.interpolate(nowMillis);
                float deltaTime = (float) (nowMillis - state1.lastTime);
                state1.lastTime = nowMillis;

                float scale = state1.scale;
                // The factor -4x² + 4x is 0 at x = 0 and x = 1 and peaks at 1 when x = 0.5; for
                // example 16 ms elapsed, x = 0.5 and scale 2 give (int)(16 × 1 × 2) = 32.
                float factor = -4.0f * interpVal * interpVal +
                        4.0f * interpVal;
                int scrollAmount = (int) (deltaTime * factor * scale);

                scroller.recyclerView.scrollListBy(scrollAmount);
                View v2 = scroller.view;
                WeakHashMap map = ViewAnimatorRegistry.animators;
                // Reposts this same runnable for the next animation frame, so scrolling continues
                // until one of the checks above stops it.
                v2.postOnAnimation(this);
                return;

            case 21:
                HoverTouchView htv = (HoverTouchView) b;
                // Drops any other posted copy of this runnable so only this run replays the event.
                htv.removeCallbacks(this);
                MotionEvent event4 = htv.previousMotionEvent;

                if (event4 != null) {
                    // Tool type 3 is a stylus: for a stylus, hover exit (10) or up (1) ends the
                    // replay, and for other tools only up does.
                    boolean isStylus = (event4.getToolType(0) == 3);
                    int action = event4.getActionMasked();

                    if (isStylus) {
                        if (action == 10 || action == 1) {
                            return;
                        }
                    } else if (action == 1) {
                        return;
                    }

                    // Hover move (7) and hover enter (9) are replayed as hover move, and every
                    // other action as a move (2).
                    int newAction = (action != 7 && action != 9) ? 2 : 7;

                    HoverTouchView target3 = (HoverTouchView) b;

                    boolean touchEvent3 = false;
                    // Replays the previous event with the chosen action and its original event
                    // time, with the last argument false.
                    target3.dispatchEvent(event4, newAction,
                            target3.previousEventTime, touchEvent3);
                }
                return;

            case 22:
                DatabaseProvider provider = (DatabaseProvider) b;
                // The drop runs only if the database is open after ensureOpen; otherwise, and on
                // any Exception or OutOfMemoryError, an error is logged instead of thrown.
                provider.ensureOpen();
                try {
                    if (provider.isOpen()) {
                        provider.database.execSQL(
                                "DROP TABLE IF EXISTS bugs_table", null);
                    } else {
                        provider.logError(
                                "DB execution a sql failed");
                    }
                } catch (Exception e1) {
                    provider.logError(
                            N2_2.A(e1,
                                    new StringBuilder("DB execution a sql " +
                                            "failed: "),
                                    e1, 0,
                                    "DB execution a sql failed " +
                                            "due to: ")
                                    .append(e1.getMessage())
                                    .append(Arrays.toString(
                                            e1.getStackTrace()))
                                    .toString());
                } catch (OutOfMemoryError e2) {
                    provider.logError(
                            N2_2.B(e2,
                                    new StringBuilder("DB execution a sql " +
                                            "failed: "),
                                    e2, 0,
                                    "DB execution a sql failed " +
                                            "due to: ")
                                    .append(e2.getMessage())
                                    .append(Arrays.toString(
                                            e2.getStackTrace()))
                                    .toString());
                }
                return;

            case 23:
                AnimatedDrawable drawable = (AnimatedDrawable) b;
                drawable.animate(true);
                // Invalidating requests a redraw so the started animation appears.
                drawable.invalidateSelf();
                return;

            case 24:
                ((DragHelper) b).setState(0);
                return;

            case 25:
                EmojiTypefaceHolder holder = (EmojiTypefaceHolder) b;
                holder.getClass();
                // Blocks on the reference queue and cleans up each reference as it is enqueued;
                // an interrupt is re-set on the thread and the loop ends.
                for (; ; ) {
                    try {
                        TrackedReference cleanup = (TrackedReference)
                                ((ReferenceQueue) holder.queue).remove();
                        holder.cleanup(cleanup);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }

            case 26:
                b();
                return;

            case 27:
                c();
                return;

            case 28:
                ((ViewPager) b).requestLayout();
                return;

            default:
                // Every kind not matched above lands here, including numbers past 28: the pending
                // check is dropped and the drawable state refreshed.
                RadioCheckListener checkListener = (RadioCheckListener) b;
                checkListener.pendingCheck = null;
                checkListener.drawableStateChanged();
        }
    }

    // Deletes the old survey disk cache file once and remembers that it was removed.
    private void a() {
        int i = SurveyFlags.level;

        PreferenceStore surveyStore = PreferenceStore.getSurveyStore();

        // The done flag counts as false when the store or its preferences are missing, so removal
        // is then attempted.
        boolean flagFromPrefs = false;
        if (surveyStore != null) {
            SharedPreferences pStore = PreferenceStore.getSurveyStore().prefs;
            if (pStore != null) {
                flagFromPrefs = pStore.getBoolean(
                        "should_remove_old_survey_cache_file", false);
            }
        }

        if (flagFromPrefs) {
            return;
        }

        // Without a live context nothing is deleted and the flag stays unset, so a later run tries
        // again.
        if (((SurveyPlugin) b).contextWeakReference == null ||
                ((SurveyPlugin) b).contextWeakReference.get() == null) {
            return;
        }

        Context context = (Context)
                ((SurveyPlugin) b).contextWeakReference.get();

        // The cache is built only to locate its file; nothing is read from it.
        DiskCache cache = new DiskCache(
                context,
                "surveys_disk_cache",
                "/surveys.cache",
                Survey.class);

        File file = cache.file;
        if (file != null && file.exists()) {
            ErrorLogger.debug("OnDiskCache", "Cache file " + "" + " exist");

            File f2 = cache.file;
            // Deletion is synchronized on the file object.
            synchronized (f2) {
                cache.file.delete();
            }
        }

        // The flag is written after the attempt even when no file existed, so later runs return
        // early.
        if (PreferenceStore.getSurveyStore() != null) {
            SharedPreferences.Editor editor =
                    PreferenceStore.getSurveyStore().editor;

            if (editor != null) {
                editor.putBoolean("should_remove_old_survey_cache_file", true);
                editor.apply();
            }
        }
    }

    // Runs pending bindings, or waits for the root view to be attached again.
    private void b() {
        // pendingRebind is cleared under this runnable's own lock.
        synchronized (this) {
            ((ViewBinder) b).pendingRebind = false;
        }

        // Discards every queued reference without processing it.
        while (ViewBinder.referenceQueue.poll() != null) {
            // loop drain
        }

        // A detached root gets the shared attach listener; removing it before adding keeps it from
        // being registered twice.
        if (!((ViewBinder) b).root.isAttachedToWindow()) {
            View.OnAttachStateChangeListener listener = ViewBinder.attachListener;
            ((ViewBinder) b).root.removeOnAttachStateChangeListener(listener);
            ((ViewBinder) b).root.addOnAttachStateChangeListener(listener);
        } else if (((ViewBinder) b).executing) {
            // A call that arrives while bindings are executing asks for another rebind instead of
            // running nested.
            ViewBinder targetTracker = (ViewBinder) b;
            targetTracker.requestRebind();
        } else if (((ViewBinder) b).hasPendingBindings()) {
            ((ViewBinder) b).executing = true;
            ((ViewBinder) b).executeBindings();
            ((ViewBinder) b).executing = false;
        }
    }

    // Sends the push notification token unless it was already sent.
    private void c() {
        ((PushTokenHandler) b).getClass();
        // The sent flag counts as false when the holder or its preferences are missing, so the
        // upload is attempted.
        PrefsHolder prefsHolder = PrefsHolder.getInstance();
        boolean alreadySent = false;

        if (prefsHolder != null) {
            SharedPreferences prefs =
                    (SharedPreferences) PrefsHolder.getInstance().prefs;
            if (prefs != null) {
                alreadySent = prefs.getBoolean(
                        "ibc_is_push_notification_token_sent", false);
            }
        }

        if (alreadySent) {
            return;
        }

        // With a null token no request is built; the ResultBox is created either way.
        String token = ApplicationState.getPushToken();
        CallbackHub hub = CallbackHub.getInstance();
        ResultBox netBox = new ResultBox(10);

        // The request is built and sent while holding the hub's lock, so concurrent callers go one
        // at a time.
        synchronized (hub) {
            if (token != null) {
                RequestBuilder builder = new RequestBuilder();
                builder.endpoint = "/push_token";
                builder.method = "POST";

                RequestParam param = new RequestParam(token, "push_token");
                builder.addParameter(param);

                Request request = builder.build();

                NetworkManager networkManager =
                        (NetworkManager) hub.target;

                // The response is handed to a ResponseCallback of kind 19 that wraps netBox.
                networkManager.doRequestOnSameThread(1, request,
                        new ResponseCallback(19, netBox));
            }
        }
    }
}
