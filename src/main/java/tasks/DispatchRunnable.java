/*
 * Packs many small deferred jobs into one Runnable. The constructor stores an integer task id and
 * an untyped payload, and run switches on the id, casts the payload to the type that case expects
 * and performs one short action on it. The jobs include startup trace reporting, a countdown, a
 * metadata flush, camera open and close follow-ups, lifecycle pause and stop, a diagnostics sync,
 * and UI work such as barcode rendering, scrolling, peek heights and keyboard focus. The three
 * longest jobs live in private helpers that run calls for ids 4, 7 and 13. The id and payload must
 * match, or the cast in run throws ClassCastException.
 */
package tasks;

import app.core.ScreenState;
import app.core.DialogHelper;
import com.torlarel.app.activity.NavigationBaseActivity;
import app.dispatch.TaskDispatcher;
import app.log2.ScreenshotLog;
import app.sessions3.SessionScreenshotStore;
import app.services2.ComponentRegistry;
import app.network2.CallbackHub;
import app.chat.sync.ChatActionHandler;
import app.core2.TaskCallback;
import app.clips.ui2.TraceFlags;
import app.clips.ui2.PackageInfoHelper;
import app.util.ResultHelper;
import app.util.ErrorLogger;
import app.util.AppVersionHelper;
import app.runner.PendingKeysMap;
import app.bridge.MultiplexHandler;
import app.contacts.ContactPickerFragment;
import app.ui.binding.HeaderBinding;
import app.ui.binding.DetailBinding3;
import app.ui.binding.FragmentLoyaltyCard2Binding;
import app.dispatch4.ApplicationState;
import settings.PrefsHolder;
import app.result.ResultUnwrapper;
import app.db.DatabaseSession;
import app.barcode.BarcodeGenerator;
import kotlin.text.StringsKt;
import diagnostics3.InstabugErrorLogger;
import app.storage.EditorWrapper;
import app.redeem.RedeemAnimatorListener;
import app.route.RouteContinuation;
import app.route.RouteSession;
import app.startup.StartupTraces;
import app.work.PendingCounter;
import app.metadata.KeyStore;
import app.metadata.MetadataWriter;
import app.analytics.AnalyticsDispatcher;
import app.analytics.EventCallback;
import app.diagnostics.SyncLocks;
import app.retry.RetryScheduler;
import app.camera.CameraController;
import app.camera.CameraState;
import app.camera.OpenRetryTask;
import app.camerasync.CameraCloseTask;
import app.concurrent.PendingFuture;
import app.deferred.DeferredRunner;
import app.deferred.DrawReporter;
import app.keyboard.KeyboardHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.instabug.bug.BugReporting;
import com.instabug.featuresrequest.ui.custom.IbFrRippleView;
import com.instabug.featuresrequest.ui.custom.ThanksActivity;
import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.activity.ToolbarUpdater;
import com.torlarel.app.customView.horizontalSlider.HorizontalSliderItem;
import com.torlarel.app.fragment.LoyaltyCardFragment;
import com.torlarel.app.fragment.LoyaltyCardFragment2;
import com.torlarel.app.fragment.CouponRedeemFragment;
import com.torlarel.app.fragment.StoreMapFragment;
import com.torlarel.app.fragment.CommentFragment;
import com.torlarel.app.model.BarcodeData;
import com.torlarel.app.model.LoyaltyUserCard;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the case in run; ids 0 to 28 each have a case, and every other value reaches the
     * default branch.
     */
    public final int taskId;
    /**
     * Object the selected case casts and acts on; its required type depends on taskId, and id 0 is
     * the only case that checks it for null before use.
     */
    public final Object payload;

    /**
     * Stores both values and does no work, so the case sees the payload's state at the later
     * moment run is called.
     */
    public DispatchRunnable(int taskId, Object payload) {
        this.taskId = taskId;
        this.payload = payload;
    }

    // Scales the recorded startup timestamps by 1000 and reports every enabled trace.
    private void reportStartupTraces() {
        // checkNotNullParameter throws if the payload is null, before any static field is touched.
        StartupTraces traces = (StartupTraces) payload;
        Intrinsics.checkNotNullParameter(traces, "this$0");
        // Holds the payload's monitor for the whole rescale and report, so a second run on the
        // same object cannot interleave with this one even though the fields are static.
        synchronized(traces) {
            long evictedSize = StartupTraces.coreInitStart;
            long per = 1000;
            // Multiplying by 1000 puts the stored values in the unit the log line calls
            // microseconds; for example a recorded start of 12 and end of 15 become 12000 and
            // 15000, logged as 3000 microseconds.
            StartupTraces.coreInitStart = evictedSize * per;
            StartupTraces.coreInitEnd = StartupTraces.coreInitEnd * per;
            if (TraceFlags.isEnabled("core-cp-init")) {
                InstabugErrorLogger.submitTrace(StartupTraces.coreInitStart, StartupTraces.coreInitEnd, "core-cp-init");
                ErrorLogger.logVerbose("core-cp-init trace executed in " + (StartupTraces.coreInitEnd - StartupTraces.coreInitStart) + " microseconds");
            }
            StartupTraces.crInitStart = StartupTraces.crInitStart * per;
            StartupTraces.crInitEnd = StartupTraces.crInitEnd * per;
            long crInitStart = StartupTraces.crInitStart;
            // A zero start after scaling means this phase was never recorded, so it is skipped
            // even when its flag is enabled.
            if (crInitStart != 0L && TraceFlags.isEnabled("cr-cp-init")) {
                InstabugErrorLogger.submitTrace(StartupTraces.crInitStart, StartupTraces.crInitEnd, "cr-cp-init");
                ErrorLogger.logVerbose("cr-cp-init trace executed in " + (StartupTraces.crInitEnd - StartupTraces.crInitStart) + " microseconds");
            }
            StartupTraces.apmInitStart = StartupTraces.apmInitStart * per;
            StartupTraces.apmInitEnd = StartupTraces.apmInitEnd * per;
            long apmInitStart = StartupTraces.apmInitStart;
            if (apmInitStart != 0L && TraceFlags.isEnabled("apm-cp-init")) {
                InstabugErrorLogger.submitTrace(StartupTraces.apmInitStart, StartupTraces.apmInitEnd, "apm-cp-init");
                ErrorLogger.logVerbose("apm-cp-init trace executed in " + (StartupTraces.apmInitEnd - StartupTraces.apmInitStart) + " microseconds");
            }
            // Unlike the phases above, builder-main is scaled only when its flag is enabled, and
            // its values are read back through the getters.
            if (TraceFlags.isEnabled("builder-main")) {
                StartupTraces.builderMainStart = StartupTraces.builderMainStart * per;
                StartupTraces.builderMainEnd = StartupTraces.builderMainEnd * per;
                InstabugErrorLogger.submitTrace(StartupTraces.getBuilderMainStart(), StartupTraces.getBuilderMainEnd(), "builder-main");
                ErrorLogger.logVerbose("builder-main trace executed in " + (StartupTraces.getBuilderMainEnd() - StartupTraces.getBuilderMainStart()) + " microseconds");
            }

            // Here the recorded end is the presence check, only the start is stored scaled, and
            // the end is multiplied inline for both the trace and the log line.
            long builderBgEnd = StartupTraces.builderBgEnd;
            if (builderBgEnd != 0L && TraceFlags.isEnabled("builder-bg")) {
                StartupTraces.builderBgStart = StartupTraces.builderBgStart * per;
                InstabugErrorLogger.submitTrace(StartupTraces.builderBgStart, StartupTraces.builderBgEnd * per, "builder-bg");
                ErrorLogger.logVerbose("builder-bg trace executed in " + (StartupTraces.builderBgEnd * per - StartupTraces.builderBgStart) + " microseconds");
            }
            // Set once the enabled traces have been submitted; it is set even when every flag was
            // off and nothing was reported.
            StartupTraces.tracesReported = true;
        }
    }

    /**
     * Decrements the pending count under the counter's lock and settles the counter when the count
     * reaches zero. From 1 the count becomes 0 and complete is called; from 0 it becomes -1 and
     * fail receives an IllegalStateException.
     */
    private void countdownTick() {
        PendingCounter counter = (PendingCounter) payload;
        Object lock = counter.lock;
        synchronized(lock) {
            // A cancelled counter is not decremented, so a tick that arrives after cancellation
            // has no effect.
            if (!counter.cancelled) {
                long remaining = counter.pendingCount -= 1L;
                if (remaining <= 0L) {
                    if (remaining < 0L) {
                        counter.fail(new IllegalStateException());
                    } else {
                        counter.complete();
                    }
                }
            }
        }
    }

    /**
     * Writes the key map only if it changed since the last flush. The mark bit on keysRef flags
     * pending changes; the map is read and the bit cleared under the payload's monitor, then the
     * writer is called outside the lock.
     */
    private void flushPendingMap() {
        PendingKeysMap keysMap = (PendingKeysMap) payload;
        AtomicReference queuedWriter = (AtomicReference) keysMap.queuedWriter;
        Map keys = null;
        // The queued reference is emptied before the lock is taken, whether or not a write
        // follows.
        queuedWriter.set(null);
        synchronized(keysMap) {
            // An unmarked reference means no change, so keys stays null and no write happens.
            if (((AtomicMarkableReference) keysMap.keysRef).isMarked()) {
                keys = ((KeyStore) ((AtomicMarkableReference) keysMap.keysRef).getReference()).asMap();
                AtomicMarkableReference reference = (AtomicMarkableReference) keysMap.keysRef;
                // Keeps the same KeyStore but clears the mark, so a second flush with no new
                // change writes nothing.
                reference.set((KeyStore) reference.getReference(), false);
            }
        }
        // The write runs after the synchronized block, so the payload's monitor is not held during
        // writeKeys.
        if (keys != null) {
            RedeemAnimatorListener writer = (RedeemAnimatorListener) keysMap.writer;
            ((MetadataWriter) writer.target).writeKeys((String) writer.key, keys, keysMap.internal);
        }
    }

    @Override
    public void run() {
        // Most cases break out of the switch; the barcode cases 23 and 24 return from run directly
        // when no generated image is needed.
        switch(taskId) {
            case 0: {
                ScreenshotLog screenshotLog = (ScreenshotLog) payload;
                // A null payload is skipped, so no screenshot is saved.
                if (screenshotLog != null) {
                    ((SessionScreenshotStore) ComponentRegistry.timerHolder.getValue()).saveScreenshot(screenshotLog);
                }
                break;
            }
            case 1: {
                AnalyticsDispatcher dispatcher = (AnalyticsDispatcher) payload;
                // The listeners are released only after sendEvent returns, so an exception from it
                // skips the release.
                dispatcher.sendEvent(dispatcher.currentEventTime(), 1028, new EventCallback(16));
                dispatcher.listeners.release();
                break;
            }
            case 2: {
                // Uploads pending diagnostics once the sync interval has elapsed: the interval is
                // read in minutes from preferences and compared with the time since the last sync,
                // also from preferences.
                CallbackHub hub = (CallbackHub) payload;
                Intrinsics.checkNotNullParameter(hub, "this$0");
                ChatActionHandler handler;
                synchronized(SyncLocks.LOCK) {
                    // The handler is built while holding the shared diagnostics lock; pendingItems
                    // is read from it later, outside that lock.
                    handler = new ChatActionHandler(1);
                }

                TaskCallback callback = (TaskCallback) hub.target;
                Intrinsics.checkNotNullExpressionValue(ApplicationState.getInstance(), "getInstance()");
                PrefsHolder prefsHolder = PrefsHolder.getInstance();
                // 1440 minutes is 24 hours; it stays the default when the holder or its
                // preferences are missing.
                int syncIntervalMinutes = 1440;
                if (prefsHolder != null) {
                    SharedPreferences preferences = (SharedPreferences) PrefsHolder.getInstance().preferences;
                    if (preferences != null) {
                        syncIntervalMinutes = preferences.getInt("ib_diagnostics_sync_interval", 1440);
                    }
                }

                long currentTimeMillis = System.currentTimeMillis();
                Intrinsics.checkNotNullExpressionValue(ApplicationState.getInstance(), "getInstance()");
                // With no holder, lastSync becomes now, so almost no time has elapsed and nothing
                // is uploaded; with a holder but no preferences it stays 0, so any interval counts
                // as elapsed.
                long lastSync = 0L;
                if (PrefsHolder.getInstance() != null) {
                    SharedPreferences preferences = (SharedPreferences) PrefsHolder.getInstance().preferences;
                    if (preferences != null) {
                        lastSync = preferences.getLong("ib_non_fatals_last_sync", 0L);
                    }
                } else {
                    lastSync = System.currentTimeMillis();
                }

                List pendingItems = null;
                // Example: with the default 1440 the threshold is 1440 × 60000 = 86,400,000 ms, so
                // a last sync 25 hours ago (90,000,000 ms) passes it; the 60000L literal makes the
                // product a long.
                if (currentTimeMillis - lastSync >= syncIntervalMinutes * 60000L) {
                    pendingItems = (List) handler.pendingItems;
                }
                if (pendingItems != null) {
                    ErrorLogger.logDebug("IBG-Core", "Sync Interval Passed syncing some exceptions");
                    Object result;
                    // A thrown upload error is turned into a failure result instead of
                    // propagating, so it is only logged and the rest of run still completes.
                    try {
                        ChatActionHandler.uploadDiagnostics(pendingItems, callback);
                        result = Unit.INSTANCE;
                    } catch(Throwable e) {
                        result = ResultHelper.createFailure(e);
                    }

                    Throwable error = ResultUnwrapper.exceptionOrNull(result);
                    if (error != null) {
                        ErrorLogger.logError("IBG-Core", "Something went wrong while syncing Diagnostics", error);
                    }
                }
                break;
            }
            case 3: {
                // Below the limit this case changes nothing; idleMillis is only reset here once it
                // has reached 300000.
                RouteContinuation continuation = (RouteContinuation) payload;
                // After 300000 ms the session is flagged and the counter starts over.
                if (continuation.idleMillis >= 300000L) {
                    ((RouteSession) continuation.sessionHolder.session).timedOut = true;
                    continuation.idleMillis = 0L;
                }
                break;
            }
            case 4:
                this.reportStartupTraces();
                break;
            case 5: {
                RetryScheduler scheduler = (RetryScheduler) payload;
                // The pending slot is cleared before scheduleNext runs, so that call starts from
                // an empty slot.
                scheduler.pendingTask = null;
                scheduler.scheduleNext();
                break;
            }
            case 6:
                ((MultiplexHandler) payload).completeLoad();
                break;
            case 7:
                this.countdownTick();
                break;
            case 8:
                ((CarouselLayoutManager) payload).refreshKeylineState();
                break;
            case 9: {
                OpenRetryTask retryTask = (OpenRetryTask) payload;
                // The open is retried only if the camera is still pending; if it opened or closed
                // in the meantime, this delayed task does nothing.
                if (retryTask.camera.state == CameraState.PENDING_OPEN) {
                    retryTask.camera.tryOpen(false);
                }
                break;
            }
            case 10: {
                CameraCloseTask closeTask = (CameraCloseTask) payload;
                // The opened-state handling runs only if the camera is still opened when this
                // delayed task executes.
                if (((CameraController) closeTask.camera).state == CameraState.OPENED) {
                    ((CameraController) closeTask.camera).handleOpenedState();
                }
                break;
            }
            case 11:
                ((PendingFuture) payload).cancel(true);
                break;
            case 12: {
                // The pause step is taken when the first count read from the owner is zero and
                // sets the flag the stop step checks. When both counts are zero in one run,
                // ON_PAUSE is therefore dispatched before ON_STOP.
                androidx.lifecycle.AppProcessLifecycleOwner lifecycleOwner = (androidx.lifecycle.AppProcessLifecycleOwner) payload;
                Intrinsics.checkNotNullParameter(lifecycleOwner, "this$0");
                int resumedCount = lifecycleOwner.b;
                androidx.lifecycle.LifecycleRegistry registry = lifecycleOwner.f;
                if (resumedCount == 0) {
                    lifecycleOwner.c = true;
                    registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE);
                }

                if (lifecycleOwner.a == 0 && lifecycleOwner.c) {
                    registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
                    lifecycleOwner.d = true;
                }
                break;
            }
            case 13:
                this.flushPendingMap();
                break;
            case 14: {
                ContactPickerFragment fragment = (ContactPickerFragment) payload;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                HeaderBinding binding = fragment.binding;
                // throwUninitializedPropertyAccessException itself throws when the binding was
                // never set, so the following throw is never reached; the same pattern repeats
                // below.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((RecyclerView) binding.listView).scrollToPosition(0);
                break;
            }
            case 15: {
                DeferredRunner runner = (DeferredRunner) payload;
                Intrinsics.checkNotNullParameter(runner, "this$0");
                Runnable pending = runner.pending;
                // Runs the stored job and then clears the slot; a null slot means nothing is
                // waiting.
                if (pending != null) {
                    pending.run();
                    runner.pending = null;
                }
                break;
            }
            case 16:
                DrawReporter.report((DrawReporter) payload);
                break;
            case 17:
                ((com.google.android.material.timepicker.HourInputFocuser) payload).o();
                break;
            case 18:
                BugReporting.h((int[]) payload);
                break;
            case 19: {
                int ignored = IbFrRippleView.H0;
                ((IbFrRippleView) payload).invalidate();
                break;
            }
            case 20: {
                int ignored = ThanksActivity.F0;
                Activity activity = (ThanksActivity) payload;
                // The fade pair replaces the default exit animation of the finished activity.
                activity.finish();
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            }
            case 21: {
                com.instabug.survey.d_2 surveyManager = (com.instabug.survey.d_2) payload;
                // The context is held weakly; if it has been collected, no session is created and
                // nothing else happens.
                Context context = (Context) ((WeakReference) surveyManager.b).get();
                if (context != null) {
                    surveyManager.d = new DatabaseSession(surveyManager, PackageInfoHelper.getPackageInfo(context).versionName, AppVersionHelper.getVersionCode(context), 5);
                    com.instabug.survey.d_2.i();
                }
                break;
            }
            case 22: {
                NavigationBaseActivity activity = (NavigationBaseActivity) payload;
                // The network-error dialog is skipped once the activity's state is saved; its
                // retry callback is a new TaskDispatcher with id 22 and the same activity.
                if (!activity.getSupportFragmentManager().isStateSaved()) {
                    DialogHelper.showStyledDialog(activity, 2131231200, "We hit a snag!", "Sorry, there is a problem connecting to the network. Please check your connection and try again.", "Try Again", "Dismiss", new TaskDispatcher(22, activity));
                }
                break;
            }
            case 23: {
                // Shows the card's code text and renders its barcode. Formats are matched by
                // hashCode and then confirmed with equals; image codes are loaded from a URL, text
                // and unknown formats return without an image, and the other formats are drawn by
                // BarcodeGenerator.
                LoyaltyCardFragment fragment = (LoyaltyCardFragment) payload;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                LoyaltyUserCard userCard = fragment.getLoyaltyUserCard();
                BarcodeData cardCode = null;
                if (userCard != null) {
                    cardCode = userCard.getCode();
                }

                // A missing card or code, or a code that does not exist, hides the image with
                // INVISIBLE, so it still keeps its layout space.
                if (cardCode != null && cardCode.getExists()) {
                    ((TextView) fragment.getBinding().codeText).setText(cardCode.getValue());
                    String encodeFormat = cardCode.getEncodeFormat();
                    // A null format leaves the code text set and the image untouched.
                    if (encodeFormat != null) {
                        // equals confirms each hash hit because different strings can share a
                        // hashCode; a mismatch returns from run.
                        switch(encodeFormat.hashCode()) {
                            case -1310471633:
                                if (!encodeFormat.equals("ean_13")) {
                                    return;
                                }
                                break;
                            case -867705627:
                                if (!encodeFormat.equals("code_128")) {
                                    return;
                                }
                                break;
                            case -548859227:
                                if (!encodeFormat.equals("PDF 417 (beta)")) {
                                    return;
                                }
                                break;
                            case 3556653:
                                // Text codes get no image.
                                encodeFormat.equals("text");
                                return;
                            case 96274059:
                                if (!encodeFormat.equals("ean_8")) {
                                    return;
                                }
                                break;
                            case 100313435:
                                if (!encodeFormat.equals("image")) {
                                    return;
                                }
                                // Image codes are loaded from their URL into the view and skip the
                                // generator and the error-text update.
                                com.squareup.picasso.Picasso.get().load(cardCode.getImageUrl()).into(fragment.getBinding().barcodeImage);
                                return;
                            case 111486730:
                                if (!encodeFormat.equals("upc_a")) {
                                    return;
                                }
                                break;
                            case 111486734:
                                if (!encodeFormat.equals("upc_e")) {
                                    return;
                                }
                                break;
                            case 563217739:
                                if (!encodeFormat.equals("qr_code")) {
                                    return;
                                }
                                break;
                            default:
                                return;
                        }

                        int width;
                        int height;
                        // QR codes are square, using the view's height for both sides; other
                        // formats span the screen width at 45% of the view height. For example, a
                        // 400 px tall view gives 400 × 400 for QR and screen width × 180 for the
                        // rest.
                        if (StringsKt.equals(cardCode.getEncodeFormat(), "qr_code", true)) {
                            width = fragment.getBinding().barcodeImage.getHeight();
                            height = fragment.getBinding().barcodeImage.getHeight();
                        } else {
                            width = fragment.getResources().getDisplayMetrics().widthPixels;
                            height = (int) (fragment.getBinding().barcodeImage.getHeight() * 0.45);
                        }

                        BarcodeGenerator generator = new BarcodeGenerator(width, height, cardCode.getValue(), cardCode.getEncodeFormat());
                        try {
                            Bitmap bitmap = generator.generate();
                            fragment.getBinding().barcodeImage.setImageBitmap(bitmap);
                            ((TextView) fragment.getBinding().errorText).setVisibility(View.GONE);
                        } catch(Exception e) {
                            String message = e.getMessage();
                            DialogHelper.showErrorDialog(fragment.requireContext(), message);
                            ((TextView) fragment.getBinding().errorText).setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    fragment.getBinding().barcodeImage.setVisibility(View.INVISIBLE);
                }
                break;
            }
            case 24: {
                // Renders the same way as case 23 for the second card screen, but reads the
                // binding field and checks it before each use.
                LoyaltyCardFragment2 fragment = (LoyaltyCardFragment2) payload;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                LoyaltyUserCard userCard = fragment.getUserCard();
                BarcodeData cardCode;
                if (userCard != null) {
                    cardCode = userCard.getCode();
                } else {
                    cardCode = null;
                }

                if (cardCode != null && cardCode.getExists()) {
                    FragmentLoyaltyCard2Binding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    binding.codeText.setText(cardCode.getValue());
                    String encodeFormat = cardCode.getEncodeFormat();
                    if (encodeFormat != null) {
                        switch(encodeFormat.hashCode()) {
                            case -1310471633:
                                if (!encodeFormat.equals("ean_13")) {
                                    return;
                                }
                                break;
                            case -867705627:
                                if (!encodeFormat.equals("code_128")) {
                                    return;
                                }
                                break;
                            case -548859227:
                                if (!encodeFormat.equals("PDF 417 (beta)")) {
                                    return;
                                }
                                break;
                            case 3556653:
                                // Text codes get no image.
                                encodeFormat.equals("text");
                                return;
                            case 96274059:
                                if (!encodeFormat.equals("ean_8")) {
                                    return;
                                }
                                break;
                            case 100313435: {
                                if (!encodeFormat.equals("image")) {
                                    return;
                                }

                                com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.get().load(cardCode.getImageUrl());
                                binding = fragment.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                request.into(binding.barcodeImage);
                                return;
                            }
                            case 111486730:
                                if (!encodeFormat.equals("upc_a")) {
                                    return;
                                }
                                break;
                            case 111486734:
                                if (!encodeFormat.equals("upc_e")) {
                                    return;
                                }
                                break;
                            case 563217739:
                                if (!encodeFormat.equals("qr_code")) {
                                    return;
                                }
                                break;
                            default:
                                return;
                        }

                        int width;
                        // For QR the width equals the view height, giving a square; otherwise the
                        // screen width is used. Both use the full view height, so a 300 px view on
                        // a 1080 px screen gives 1080 × 300.
                        if (StringsKt.equals(cardCode.getEncodeFormat(), "qr_code", true)) {
                            binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            width = binding.barcodeImage.getHeight();
                        } else {
                            width = fragment.getResources().getDisplayMetrics().widthPixels;
                        }

                        binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        int height = binding.barcodeImage.getHeight();
                        BarcodeGenerator generator = new BarcodeGenerator(width, height, cardCode.getValue(), cardCode.getEncodeFormat());

                        try {
                            Bitmap bitmap = generator.generate();
                            binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            binding.barcodeImage.setImageBitmap(bitmap);
                            binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            binding.errorText.setVisibility(View.GONE);
                        } catch(Exception e) {
                            String message = e.getMessage();
                            DialogHelper.showErrorDialog(fragment.requireContext(), message);
                            binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding.errorText.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    FragmentLoyaltyCard2Binding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    binding.barcodeImage.setVisibility(View.INVISIBLE);
                }
                break;
            }
            case 25: {
                CouponRedeemFragment fragment = (CouponRedeemFragment) payload;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                DetailBinding3 binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // Long texts become scrollable and show the extra indicator.
                if (binding.countText.getLineCount() > 9) {
                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // A ScrollingMovementMethod lets the text scroll inside its own bounds; 9
                    // lines stay static, and 10 or more become scrollable.
                    ScrollingMovementMethod method = new ScrollingMovementMethod();
                    binding.countText.setMovementMethod(method);
                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    binding.bodyText.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 26: {
                StoreMapFragment fragment = (StoreMapFragment) payload;
                BottomSheetBehavior behavior = fragment.bottomSheetBehavior;
                // The peek height is 56 dp in pixels plus the container height the map panel does
                // not fill; if dpToPx yields 168 and the container is 1920 px over a 1500 px
                // panel, the peek is 168 + 420 = 588 px.
                int heightDifference = fragment.binding.container.getHeight() - fragment.binding.mapPanel.getHeight();
                behavior.setPeekHeight(HorizontalSliderItem.dpToPx(fragment.requireContext(), 56) + heightDifference);
                break;
            }
            case 27: {
                CommentFragment fragment = (CommentFragment) payload;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The toolbar callback is optional; focus and the keyboard are still requested
                // when it is null.
                ToolbarUpdater screenCallback = fragment.screenCallback;
                if (screenCallback != null) {
                    screenCallback.updateToolbar(ScreenState.None, "");
                }

                ((EditText) fragment.getBinding().commentInput).requestFocus();
                KeyboardHelper.showKeyboard(fragment.requireContext(), (EditText) fragment.getBinding().commentInput);
                break;
            }
            case 28: {
                EditorWrapper editorWrapper = (EditorWrapper) payload;
                Intrinsics.checkNotNullParameter(editorWrapper, "this$0");
                editorWrapper.editor.commit();
                break;
            }
            // Any id without its own case ends here, so a payload that is not a
            // HorizontalSliderItem throws ClassCastException.
            default:
                ((HorizontalSliderItem) payload).slider.scrollToPosition(0);
        }

    }
}
