/*
 * Bundles many unrelated callbacks into one class: each instance holds three untyped references
 * and a kind code, and each interface method casts those references to the types its behaviour
 * expects. The behaviours are drawing a view root into a bitmap through RxJava singles, keeping at
 * most one swipe row open, opening a camera capture session, attaching user-step images to a bug
 * report, writing and reading transport events and drop metrics in SQLite, forwarding task
 * outcomes, reading and writing preferences with optional encoding, storing a messaging token, and
 * posting SDK events. Some kinds create and chain further instances: kind 3 builds kinds 4 and 5,
 * and c() builds kind 11. An instance must be created with the kind and field order that its
 * caller's interface method expects, or a cast fails with ClassCastException.
 */
package app.runner;

import androidx.camera.core.SurfaceRequest;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.InputConfiguration;
import android.net.Uri;
import android.util.ArrayMap;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;
import android.util.Size;
import android.view.Surface;
import android.view.View;

import androidx.camera.core.impl.MutableCameraOptions;
import androidx.camera.core.impl.a0_2;
import androidx.camera.core.impl.CameraOptions;
import androidx.camera.core.impl.s0_2;
import androidx.camera.core.impl.y0_2;
import androidx.camera.view.PreviewView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.instabug.bug.BugReporting;
import com.torlarel.app.customView.swipereveal.SwipeRevealLayout;

import java.util.Collections;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.swipe.SwipeStateHelper;
import swipe.SwipeStateListener;
import report.BugReport;

import v.CaptureSessionOpener;

import app.util.CaptureRequestFactory;
import app.util.TransportLogging;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import app.util.ReportFileNames;
import app.util.t0_2;
import app.util.TextureViewDrawer;

/**
 * Shared callback implementation; {@link #kind} selects which behaviour an instance performs.
 */
public final class DispatchTask2 implements com.google.android.gms.tasks.SuccessContinuation, Hd.SdkExecutable, androidx.concurrent.futures.CallbackToFutureAdapter.Resolver, Xi.b_2, io.reactivex.SingleOnSubscribe, U5.ValueReceiver, SurfaceRequest.TransformationInfoListener, T5.CriticalSection, com.google.android.gms.tasks.Continuation, Hd.OneTimeTask, Xi.a_2, SwipeStateListener, androidx.camera.core.impl.utils.futures.AsyncFunction {
    /**
     * Chooses the branch in attachCompleter, run_2, run and apply_2; subscribe, updateSwipeState,
     * apply, b, c, both then methods and onTransformationInfoUpdate never read it. A code with no
     * matching case falls into that method's default branch.
     */
    public final int kind;

    /**
     * Its meaning depends on kind; for example, it is the view root for kind 4, the event store
     * for kinds 11 and 12, and the preferences wrapper for kinds 18 and 20.
     */
    public final Object primary;

    /**
     * Second argument of the behaviour. It is a bitmap, key, executor, event or output collection
     * depending on kind.
     */
    public final Object secondary;

    /**
     * Third argument of the behaviour. It is often a fallback or default value (kinds 1 and 20),
     * or a collection that receives results (kind 8).
     */
    public final Object tertiary;

    /**
     * Keeps the arguments in the same positional order as the fields, so first becomes primary,
     * second becomes secondary and third becomes tertiary.
     */
    public DispatchTask2(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.primary = first;
        this.secondary = second;
        this.tertiary = third;
    }

    /**
     * Fixes kind to 15, which matches no explicit case in attachCompleter. That method therefore
     * takes its default branch and bridges this future to the completer on the given executor.
     */
    public DispatchTask2(com.google.common.util.concurrent.ListenableFuture future, java.util.concurrent.Executor executor, List surfaces) {
        this.kind = 15;
        this.primary = future;
        this.secondary = executor;
        this.tertiary = surfaces;
    }

    /**
     * The key goes into secondary and the target into primary, which is the reverse of the
     * parameter order. This matches kind 1 (executable, name, fallback) and kind 20 (preferences,
     * key, default).
     */
    public DispatchTask2(String key, Object target, Serializable fallback, int kind) {
        this.kind = kind;
        this.secondary = key;
        this.primary = target;
        this.tertiary = fallback;
    }

    /**
     * Fixes kind to 19 and places values in primary, key in secondary and editor in tertiary,
     * which is the layout that run_2's case 19 reads.
     */
    public DispatchTask2(Set values, df.SdkPreferencesEditor editor, String key) {
        this.kind = 19;
        this.primary = values;
        this.tertiary = editor;
        this.secondary = key;
    }

    @Override
    public void subscribe(io.reactivex.SingleEmitter emitter) {
        Me.b_2 root = (Me.b_2) this.primary;
        // Tests the bit with value 2 in the window flags held by root.b. When it is set, the
        // bitmap is darkened before anything is drawn on it.
        int dimFlag = root.b.flags & 2;
        Bitmap bitmap = (Bitmap) this.secondary;
        int index = 0;
        if (dimFlag == 2) {
            // Fills the bitmap with black at alpha dimAmount × 255, truncated to an int. For
            // example, a dimAmount of 0.5 gives 127.
            new Canvas(bitmap).drawARGB((int) (root.b.dimAmount * 255.0F), 0, 0, 0);
        }
        Canvas canvas = new Canvas(bitmap);
        // Translates a fresh canvas by (root.d, root.c) so later drawing onto it lands at that
        // offset in the bitmap. The dim fill above used its own untranslated canvas, so it covers
        // the whole bitmap.
        canvas.translate(root.d, root.c);
        // Records the visibility of each excluded view before drawing, so the later map steps can
        // hide these views and then restore them.
        HashMap visibilities = new HashMap<>();
        int[] viewIds = (int[]) this.tertiary;
        // With a null id array the map stays empty and no view is hidden. Ids whose view cannot be
        // found under root.a are skipped.
        if (viewIds != null) {
            for (; index < viewIds.length; index++) {
                int viewId = viewIds[index];
                View view = root.a.findViewById(viewId);
                if (view != null) {
                    visibilities.put(view, view.getVisibility());
                }
            }
        }
        emitter.onSuccess(new Pair<>(canvas, visibilities));
    }

    public void updateSwipeState(int state) {
        SwipeStateHelper helper = (SwipeStateHelper) this.primary;
        String id = (String) this.secondary;
        SwipeRevealLayout layout = (SwipeRevealLayout) this.tertiary;
        // The new state is stored for this id before any check. When openOnlyOne is false, nothing
        // else happens.
        helper.states.put(id, state);
        if (helper.openOnlyOne) {
            Object lock = helper.stateLock;
            synchronized (lock) {
                int openCount = 0;
                for (Integer value : (Collection<Integer>) helper.states.values()) {
                    int intValue = value;
                    // Only states 2 and 3 count as open. For example, states {a:2, b:3} after b's
                    // update give a count of 2, which triggers the reset below.
                    if (intValue != 2 && intValue != 3) {
                        continue;
                    }
                    openCount++;
                }
                if (openCount > 1) {
                    // Every entry except the caller's id is set to state 0, so the row that just
                    // changed keeps its state.
                    for (Map.Entry entry : helper.states.entrySet()) {
                        if (!((String) entry.getKey()).equals(id)) {
                            entry.setValue(0);
                        }
                    }
                    for (SwipeRevealLayout other : (Collection<SwipeRevealLayout>) helper.layouts.values()) {
                        // Compares by identity, so every registered layout other than this one is
                        // closed with the argument true.
                        if (other != layout) {
                            other.close(true);
                        }
                    }
                }
            }
        }
    }

    @Override
    public com.google.common.util.concurrent.ListenableFuture apply(Object result) {
        v.I_2 session = (v.I_2) this.primary;
        s0_2 sessionConfig = (s0_2) this.secondary;
        CameraDevice cameraDevice = (CameraDevice) this.tertiary;
        // The surfaces arrive from an earlier asynchronous step. Position i pairs with entry i of
        // session.h, so session.h must have at least as many entries as this list.
        List surfaces = (List) result;
        Object lock;
        lock = session.a;
        com.google.common.util.concurrent.ListenableFuture future;
        // All state checks and changes happen under session.a. Ordinal 2 opens the session;
        // ordinals 0, 1 and 4 fail with IllegalStateException; any other ordinal fails with
        // CancellationException.
        synchronized (lock) {
            int ordinal = session.i.ordinal();
            if (ordinal != 0 && ordinal != 1) {
                if (ordinal == 2) {
                    session.g.clear();
                    for (int i = 0; i < surfaces.size(); i++) {
                        session.g.put((androidx.camera.core.impl.J_2) session.h.get(i), (Surface) surfaces.get(i));
                    }
                    // The state changes to OPENING before the open request is built, while the
                    // lock is still held.
                    session.i = v.I_2.State.OPENING;
                    android.support.v4.media.session.b_2.a("CaptureSession", "Opening capture session.");
                    v.ComposedStateCallback stateCallback = session.c;
                    List sessionCallbacks = sessionConfig.d;
                    // Wraps the session's own state callback together with one composed from
                    // sessionConfig.d, and joins both into a single callback that the opener
                    // receives.
                    List callbackList = Arrays.asList(new android.hardware.camera2.CameraCaptureSession.StateCallback[]{stateCallback, new v.ComposedStateCallback(1, sessionCallbacks)});
                    v.ComposedStateCallback combinedCallback = new v.ComposedStateCallback(2, callbackList);
                    Object defaultOption = u.a_2.d;
                    androidx.camera.core.impl.E_2 captureConfig = sessionConfig.g;
                    CameraOptions implementationOptions = captureConfig.b;
                    ig.d_2 cameraOptions = new u.a_2(2, implementationOptions);
                    Set surfaceSet = new HashSet<>();
                    MutableCameraOptions.b();
                    ArrayList captureCallbacks = new ArrayList<>();
                    a0_2.a();
                    // Copies the capture configuration's surfaces, options, template, callbacks,
                    // repeating flag and tags into local values, which are rebuilt into a new
                    // capture configuration further down.
                    surfaceSet.addAll(captureConfig.a);
                    MutableCameraOptions options = MutableCameraOptions.d(captureConfig.b);
                    int templateType = captureConfig.c;
                    captureCallbacks.addAll(captureConfig.d);
                    boolean repeatingFlag = captureConfig.e;
                    ArrayMap tags = new ArrayMap<>();
                    y0_2 tagBundle = captureConfig.f;
                    for (String tagKey : (Set<String>) tagBundle.a.keySet()) {
                        tags.put(tagKey, tagBundle.a.get(tagKey));
                    }
                    y0_2 mutableTags = new a0_2(tags);
                    ArrayList outputConfigs = new ArrayList<>();
                    androidx.camera.core.impl.c_2 physicalCameraOption = u.a_2.D;
                    // Reads the physical camera id from the implementation options, defaulting to
                    // null. Each output configuration is built with this id.
                    String physicalCameraId = (String) ((androidx.camera.core.impl.G_2) cameraOptions.b).g0(physicalCameraOption, null);
                    for (androidx.camera.core.impl.e_2 outputConfig : (ArrayList<androidx.camera.core.impl.e_2>) sessionConfig.a) {
                        x.i_2 output = session.e(outputConfig, session.g, physicalCameraId);
                        // Applies a stream use case only to outputs whose surface has an entry in
                        // session.l.
                        if (session.l.containsKey(outputConfig.a)) {
                            long streamUseCase = (Long) session.l.get(outputConfig.a);
                            output.a.j(streamUseCase);
                        }
                        outputConfigs.add(output);
                    }
                    ArrayList uniqueOutputs = v.I_2.f(outputConfigs);
                    CaptureSessionOpener opener = session.d;
                    // The combined callback is stored on the opener before the session
                    // configuration is built around the opener's executor and state handler.
                    opener.f = combinedCallback;
                    v.OpenerStateCallback stateHandler = new v.OpenerStateCallback(1, opener);
                    F.SequentialExecutor executor = opener.d;
                    x.SessionConfigurationCompat sessionConfiguration = new x.SessionConfigurationCompat(uniqueOutputs, executor, stateHandler);
                    // Adds an input configuration only when the template value is 5 and
                    // sessionConfig.h is non-null.
                    if (sessionConfig.g.c == 5) {
                        InputConfiguration inputConfiguration = sessionConfig.h;
                        if (inputConfiguration != null) {
                            x.h_2 inputConfig = x.h_2.a(inputConfiguration);
                            sessionConfiguration.a.h(inputConfig);
                        }
                    }
                    try {
                        Object defaultConfigOption = androidx.camera.core.impl.E_2.h;
                        ArrayList surfaceList = new ArrayList<>(surfaceSet);
                        CameraOptions optionsBundle = CameraOptions.a(options);
                        ArrayList callbackCopy = new ArrayList<>(captureCallbacks);
                        y0_2 emptyTags = y0_2.b;
                        ArrayMap tagCopy = new ArrayMap<>();
                        for (String tagKey : (Set<String>) mutableTags.a.keySet()) {
                            tagCopy.put(tagKey, mutableTags.a.get(tagKey));
                        }
                        y0_2 tagSnapshot = new y0_2(tagCopy);
                        // Builds a capture request from copies of the configuration and attaches
                        // it as the session parameters. A null request leaves the configuration
                        // without one.
                        CaptureRequest request = CaptureRequestFactory.d(new androidx.camera.core.impl.E_2(surfaceList, optionsBundle, templateType, callbackCopy, repeatingFlag,
                                tagSnapshot, null), cameraDevice, session.q);
                        if (request != null) {
                            sessionConfiguration.a.g(request);
                        }
                    } catch (CameraAccessException exception) {
                        // A CameraAccessException is returned as a failed future rather than
                        // thrown, so the caller sees every failure through the future.
                        return androidx.camera.core.impl.utils.futures.Futures.immediateFailedFuture(exception);
                    }
                    // The opener receives the device, the finished configuration and session.h,
                    // and its future becomes the result.
                    return session.d.p(cameraDevice, sessionConfiguration, session.h);
                }
                if (ordinal != 4) {
                    String message = "openCaptureSession() not execute in state: " + session.i;
                    CancellationException exception = new CancellationException(message);
                    return androidx.camera.core.impl.utils.futures.Futures.immediateFailedFuture(exception);
                }
            }
            String message = "openCaptureSession() should not be possible in state: " + session.i;
            IllegalStateException exception = new IllegalStateException(message);
            future = androidx.camera.core.impl.utils.futures.Futures.immediateFailedFuture(exception);
        }
        return future;
    }

    @Override
    public void b(Object value) {
        com.instabug.bug.n_2 presenter = (com.instabug.bug.n_2) this.primary;
        BugReport report = (BugReport) this.secondary;
        Context context = (Context) this.tertiary;
        // Each step that carries a non-null uri is copied to a path built from the context, the
        // uri's path and the report's file name. It is then added to the report as a visual
        // user-step attachment tagged with step.b. A step with a null uri changes nothing.
        ef.c_2 step = (ef.c_2) value;
        presenter.getClass();
        Uri uri = step.a;
        if (uri != null) {
            report.a(Uri.parse(Kg.AttachmentFileHelper.b(context, uri.getPath(), ReportFileNames.a(context, report.id))), model.AttachmentType.VISUAL_USER_STEPS, step.b);
            // The presenter keeps the updated report only after an attachment has been added.
            presenter.a = report;
        }
    }

    @Override
    public Object c() {
        R5.Uploader uploader = (R5.Uploader) this.primary;
        T5.SQLiteEventStore store = (T5.SQLiteEventStore) uploader.d;
        store.getClass();
        M5.j transportContext = (M5.j) this.secondary;
        M5.StoredTransportEvent event = (M5.StoredTransportEvent) this.tertiary;
        String tag = TransportLogging.c("SQLiteEventStore");
        // Level 3 is Log.DEBUG, so the message is built only when debug logging is enabled for
        // this tag.
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, "Storing event with priority=" + transportContext.c + ", name=" + event.a + " for destination " + transportContext.a);
        }
        ((Long) store.l(new DispatchTask2(store, event, transportContext, 11))).getClass();
        // Runs only after store.l has returned the insert result from kind 11 (an event id, or -1
        // when the store is full). The getClass call above throws if that result is null.
        uploader.a.a(transportContext, 1, false);
        return null;
    }

    @Override
    public Object then(com.google.android.gms.tasks.Task task) {
        boolean successful = task.isSuccessful();
        com.google.android.gms.tasks.TaskCompletionSource source = (com.google.android.gms.tasks.TaskCompletionSource) this.primary;
        if (successful) {
            // trySetResult and trySetException have no effect once the source is complete, so the
            // first task to finish decides the outcome.
            source.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            source.trySetException(task.getException());
        } else if (((AtomicBoolean) this.secondary).getAndSet(true)) {
            ((com.google.android.gms.tasks.CancellationTokenSource) this.tertiary).cancel();
        }
        // The returned task is always completed with null; callers read the outcome from the
        // completion source instead.
        return com.google.android.gms.tasks.Tasks.forResult(null);
    }

    public void cancelPendingFuture() {
        // The surface provider's "surface not in use" step, done by the real PreviewView's members.
        ((androidx.camera.view.d_2) this.primary).onSurfaceNotInUse(this.secondary, (androidx.camera.core.impl.CameraInternal) this.tertiary);
    }

    @Override
    public void onTransformationInfoUpdate(androidx.camera.core.SurfaceRequest.TransformationInfo info) {
        androidx.camera.view.d_2 callback = (androidx.camera.view.d_2) this.primary;
        callback.getClass();
        android.support.v4.media.session.b_2.a("PreviewView", "Preview transformation info updated. " + info);
        // The front camera is lens facing 0 (CameraSelector.LENS_FACING_FRONT).
        boolean isFrontCamera = ((androidx.camera.core.impl.CameraInternal) this.secondary).getCameraInfoInternal().getLensFacing() == 0;
        // Passes the resolution and facing to the view callback along with the info, so it can lay
        // out and mirror the preview.
        callback.onTransformationInfo(info, ((androidx.camera.core.SurfaceRequest) this.tertiary).getResolution(), isFrontCamera);
    }

    @Override
    public Object attachCompleter(androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer) {
        // The string each branch returns labels the completer; the completer itself is finished
        // later by the work each branch starts.
        switch (kind) {
            case 2:
                {
                    processing.OutputSurfaceProcessor processor = (processing.OutputSurfaceProcessor) this.primary;
                    processor.getClass();
                    // Queues a Jg.a_2 task of kind 2 that initialises the renderer with the
                    // dynamic range and map and then completes the completer. Kind 6 below does
                    // the same with Jg.a_2 kind 4.
                    processor.e(new Jg.a_2(processor, (androidx.camera.core.DynamicRange) this.secondary, (Map) this.tertiary, completer, 2), new Cg.u_2(27));
                    return "Init GlRenderer";
                }
            case 6:
                {
                    dualprocessing.DualSurfaceProcessor processor = (dualprocessing.DualSurfaceProcessor) this.primary;
                    processor.getClass();
                    processor.e(new Jg.a_2(processor, (androidx.camera.core.DynamicRange) this.secondary, (Map) this.tertiary, completer, 4), new Cg.u_2(27));
                    return "Init GlRenderer";
                }
            case 8:
                {
                    ((androidx.camera.view.a_2) this.primary).getClass();
                    androidx.camera.core.impl.CameraInfoInternal cameraInfo;
                    // The callback completes the completer on the first capture result for this
                    // camera.
                    S.FirstCaptureCallback captureCallback = new S.FirstCaptureCallback(completer, cameraInfo = (androidx.camera.core.impl.CameraInfoInternal) this.secondary);
                    ((ArrayList) this.tertiary).add(captureCallback);
                    // The direct executor runs the callback on whichever thread delivers the
                    // capture result.
                    cameraInfo.addSessionCaptureCallback(CameraXExecutors.directExecutor(), captureCallback);
                    return "waitForCaptureResult";
                }
            default:
                {
                    // Cancelling the completer is forwarded to the future, and the future's
                    // outcome is forwarded to the completer, both on executor.
                    com.google.common.util.concurrent.ListenableFuture future = (com.google.common.util.concurrent.ListenableFuture) this.primary;
                    java.util.concurrent.Executor executor = (java.util.concurrent.Executor) this.secondary;
                    androidx.camera.core.impl.utils.futures.Futures.propagateTransform(future, value -> value, completer, executor);
                    // The label includes the string form of the surface list, for example
                    // "surfaceList[[s1, s2]]".
                    return "surfaceList[" + (List) this.tertiary + "]";
                }
        }
    }

    @Override
    public Object run_2() {
        switch (kind) {
            case 1:
                {
                    Hd.SdkExecutable executable = (Hd.SdkExecutable) this.primary;
                    String name = (String) this.secondary;
                    try {
                        // When t0_2.c and t0_2.d return normally, the wrapped result is returned.
                        // Each exception type below reports the name through a different t0_2
                        // method and then falls through to the fallback.
                        t0_2.c();
                        t0_2.d();
                        return executable.run_2();
                    } catch (Hd.SdkNotBuiltException subStateException) {
                        t0_2.f(name);
                    } catch (Hd.SdkDisabledException altStateException) {
                        t0_2.g(name);
                    } catch (Exception exception) {
                        t0_2.e(name, exception);
                    }
                    // The fallback from tertiary is returned for every caught exception, and it
                    // may be null.
                    return (Serializable) this.tertiary;
                }
            case 18:
                {
                    df.SdkPreferencesEditor store = (df.SdkPreferencesEditor) this.primary;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(store, "this$0");
                    Gd.B_2.h().getClass();
                    Gd.c_2 state = Gd.B_2.e();
                    Gd.c_2 enabled = Gd.c_2.ENABLED;
                    SharedPreferences.Editor editor = store.a;
                    String value = (String) this.secondary;
                    String key = (String) this.tertiary;
                    // Encodes only when the SDK state from Gd.B_2.e() is ENABLED. If encoding
                    // returns null, the plain value is stored instead, so a value is always put.
                    if (state == enabled) {
                        String encoded = ue.a_2.c(1, value);
                        if (encoded != null) {
                            editor.putString(key, encoded);
                        } else {
                            editor.putString(key, value);
                        }
                    } else {
                        editor.putString(key, value);
                    }
                    // Returns the wrapper rather than committing; the editor only holds the
                    // pending change.
                    return store;
                }
            case 19:
                {
                    df.SdkPreferencesEditor store = (df.SdkPreferencesEditor) this.tertiary;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(store, "this$0");
                    Gd.B_2.h().getClass();
                    Gd.c_2 state = Gd.B_2.e();
                    Gd.c_2 enabled = Gd.c_2.ENABLED;
                    SharedPreferences.Editor editor = store.a;
                    Set values = (Set) this.primary;
                    String key = (String) this.secondary;
                    if (state == enabled) {
                        // A LinkedHashSet keeps the input's iteration order. Each value that
                        // cannot be encoded is stored as it is.
                        Set<String> encodedValues = new LinkedHashSet<>();
                        // With the state enabled and values null, an empty set is stored; with the
                        // state not enabled, values is passed through unchanged, even if null.
                        if (values != null) {
                            for (String value : (Set<String>) values) {
                                String encoded = ue.a_2.c(1, value);
                                if (encoded != null) {
                                    encodedValues.add(encoded);
                                    continue;
                                }
                                encodedValues.add(value);
                            }
                        }
                        editor.putStringSet(key, encodedValues);
                    } else {
                        editor.putStringSet(key, values);
                    }
                    return store;
                }
            case 20:
                {
                    df.SdkPreferences store = (df.SdkPreferences) this.primary;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(store, "this$0");
                    // The default in tertiary is returned when the key is missing. When enabled,
                    // the result goes through the decoder just like a stored value.
                    String string = store.a.getString((String) this.secondary, (String) this.tertiary);
                    Gd.B_2.h().getClass();
                    if (Gd.B_2.e() == Gd.c_2.ENABLED) {
                        String decoded = ue.a_2.a(1, string);
                        // A value the decoder rejects (null result) is returned undecoded. For
                        // example, a plain value written while the state was disabled reads back
                        // unchanged.
                        if (decoded != null) {
                            string = decoded;
                        }
                    }
                    return string;
                }
            default:
                {
                    df.SdkPreferences store = (df.SdkPreferences) this.primary;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(store, "this$0");
                    // Reads the stored set, using tertiary as the default.
                    Iterable stringSet = store.a.getStringSet((String) this.secondary, (Set) this.tertiary);
                    LinkedHashSet decodedValues = new LinkedHashSet<>();
                    Gd.B_2.h().getClass();
                    // When not enabled, the set is returned as the preferences gave it, possibly
                    // null. When enabled, a new set is returned, which is empty if nothing was
                    // stored.
                    if (Gd.B_2.e() == Gd.c_2.ENABLED) {
                        if (stringSet != null) {
                            for (String value : (Iterable<String>) stringSet) {
                                String decoded = ue.a_2.a(1, value);
                                if (decoded != null) {
                                    decodedValues.add(decoded);
                                    continue;
                                }
                                // An undecodable entry is kept as it is, after a Kotlin null check
                                // on the entry.
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, "it");
                                decodedValues.add(value);
                            }
                        }
                        stringSet = decodedValues;
                    }
                    return stringSet;
                }
        }
    }

    @Override
    public com.google.android.gms.tasks.Task then(Object result) {
        // After the token RPC (primary the FirebaseMessaging, which the public API gives for the
        // default app only; secondary the scope; tertiary the token cached before, as a String, or
        // null): the new token is stored where FirebaseMessaging reads it (key "|T|" + scope + "|*"
        // of "com.google.android.gms.appid") and, when it differs from the cached one, announced to
        // the app's messaging service (onNewToken). The token itself is the result.
        String token = (String) result;
        Context context = com.google.firebase.FirebaseApp.getInstance().getApplicationContext();
        try {
            String appVersion = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
            // The stored value is a JSON object holding the token, the app's version code and the
            // current time in milliseconds.
            String encodedToken = new org.json.JSONObject().put("token", token).put("appVersion", appVersion).put("timestamp", System.currentTimeMillis()).toString();
            context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).edit().putString("|T|" + this.secondary + "|*", encodedToken).commit();
        } catch (android.content.pm.PackageManager.NameNotFoundException | org.json.JSONException e) {
            // As in FirebaseMessaging's store, a token that cannot be encoded is not written (the
            // app's own package is always found).
        }
        // A null cached token never equals the new one, so a first token is always announced.
        if (!token.equals(this.tertiary)) {
            Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN");
            intent.putExtra("token", token);
            new com.google.firebase.messaging.FcmBroadcastProcessor(context).process(intent);
        }
        // The token becomes the result of the continuation whether or not storing it succeeded.
        return com.google.android.gms.tasks.Tasks.forResult(token);
    }

    @Override
    public void run() {
        switch (kind) {
            case 16:
                {
                    String third = (String) this.tertiary;
                    // The third argument is passed unchanged, but primary and secondary are passed
                    // in swapped order, secondary first.
                    BugReporting.l((String) this.secondary, (String) this.primary, third);
                    return;
                }
            default:
                {
                    String key = (String) this.secondary;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "$key");
                    events.SdkEventSink tracker = (events.SdkEventSink) this.primary;
                    // Creates the event from the key with the value 1 and wraps it in an
                    // EventsTask with the sink.
                    events.SdkEvent event = new events.SdkEvent(key, 1);
                    events2.EventsTask action = new events2.EventsTask(tracker, event, 0);
                    // The stack trace from tertiary is passed along with the call name
                    // "logEvent()" so the sink can trace where the event was logged.
                    events.SdkEventSink.runWithTrace((StackTraceElement[]) this.tertiary, "logEvent()", event, action);
                    return;
                }
        }
    }

    @Override
    public Object apply_2(Object value) {
        Object tertiaryValue = this.tertiary;
        Object secondaryValue = this.secondary;
        Object primaryValue = this.primary;
        switch (kind) {
            case 3:
                {
                    Me.b_2 root = (Me.b_2) value;
                    int[] viewIds = (int[]) secondaryValue;
                    Bitmap bitmap = (Bitmap) primaryValue;
                    // The fields are reordered so that subscribe finds the root in primary, the
                    // bitmap in secondary and the view ids in tertiary.
                    DispatchTask2 drawTask = new DispatchTask2(root, bitmap, viewIds, 4);
                    // The root is drawn onto the bitmap on the Android main thread.
                    io.reactivex.Single drawn = io.reactivex.Single.create(drawTask).subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                    // The excluded views are hidden while the root is drawn (their old visibilities are in the pair).
                    io.reactivex.Single restored = drawn.map(pair -> Me.ScreenshotDrawSteps.hide((Pair) pair));
                    // Final results are delivered on the io scheduler, while all drawing and view
                    // changes stay on the main thread.
                    io.reactivex.Scheduler scheduler = io.reactivex.schedulers.Schedulers.io();
                    io.reactivex.Single onScheduler = restored.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                    Activity activity = (Activity) tertiaryValue;
                    // Kind 5 holds the root in primary, the activity in secondary and the bitmap
                    // in tertiary, which is the layout case 5 reads.
                    DispatchTask2 captureTask = new DispatchTask2(root, activity, bitmap, 5);
                    io.reactivex.Single captured = onScheduler.map(captureTask::apply_2);
                    // Afterwards the hidden views get their visibilities back and the bitmap is the result.
                    return captured.map(visibilities -> Me.ScreenshotDrawSteps.restore((HashMap) visibilities, bitmap)).observeOn(scheduler);
                }
            case 5:
                {
                    Pair pair = (Pair) value;
                    // root.a is drawn onto the canvas prepared by S. The bitmap goes to TextureViewDrawer.a
                    // only when Ag.d_2.a().B is set, and the visibility map is passed on to the
                    // next stage.
                    Me.ScreenshotDrawSteps.d(((Me.b_2) primaryValue).a, (Canvas) pair.first);
                    Ag.a_2.s().getClass();
                    if (Ag.d_2.a().B) {
                        TextureViewDrawer.a((Activity) secondaryValue, (Bitmap) tertiaryValue);
                    }
                    return (HashMap) pair.second;
                }
            case 11:
                {
                    SQLiteDatabase database = (SQLiteDatabase) value;
                    T5.SQLiteEventStore store = (T5.SQLiteEventStore) primaryValue;
                    // Database size is page_size × page_count. For example, 4096 × 250 = 1,024,000
                    // bytes; a size at or above config.a counts as full.
                    long pageCount = store.c().compileStatement("PRAGMA page_count").simpleQueryForLong();
                    long usedBytes = store.c().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                    T5.EventStoreConfig config = store.d;
                    long maxBytes = config.a;
                    M5.StoredTransportEvent event = (M5.StoredTransportEvent) secondaryValue;
                    String transportName = event.a;
                    Long eventId;
                    if (usedBytes >= maxBytes) {
                        // When full, one CACHE_FULL drop is recorded for this transport name, no
                        // rows are written, and -1 is returned as the id.
                        store.r(1L, P5.DropReason.CACHE_FULL, transportName);
                        eventId = -1L;
                    } else {
                        M5.j transportContext = (M5.j) tertiaryValue;
                        // Reuses the existing transport_contexts row when one matches; otherwise
                        // it inserts one with next_request_ms set to 0.
                        Long existingContextId = T5.SQLiteEventStore.h(database, transportContext);
                        long contextId;
                        if (existingContextId != null) {
                            contextId = existingContextId;
                        } else {
                            ContentValues values = new ContentValues();
                            values.put("backend_name", transportContext.a);
                            values.put("priority", Integer.valueOf(W5.PriorityMapping.a(transportContext.c)));
                            values.put("next_request_ms", Integer.valueOf(0));
                            byte[] extras = transportContext.b;
                            if (extras != null) {
                                // Extras are stored as Base64 text using the DEFAULT flag, and the
                                // column is left out when there are no extras.
                                values.put("extras", Base64.encodeToString(extras, 0));
                            }
                            contextId = database.insert("transport_contexts", null, values);
                        }
                        M5.EncodedPayload payload = event.c;
                        byte[] bytes = payload.b;
                        int length = bytes.length;
                        int maxBlobSize = config.e;
                        boolean inline;
                        // A payload up to config.e bytes is stored in the events row itself. A
                        // larger payload leaves an empty payload column there and goes to
                        // event_payloads instead.
                        if (length <= maxBlobSize) {
                            inline = true;
                        } else {
                            inline = false;
                        }
                        ContentValues values = new ContentValues();
                        values.put("context_id", Long.valueOf(contextId));
                        values.put("transport_name", transportName);
                        values.put("timestamp_ms", Long.valueOf(event.d));
                        values.put("uptime_ms", Long.valueOf(event.e));
                        values.put("payload_encoding", payload.a.getName());
                        values.put("code", event.b);
                        values.put("num_attempts", Integer.valueOf(0));
                        values.put("inline", Boolean.valueOf(inline));
                        values.put("payload", inline ? bytes : new byte[0]);
                        values.put("product_id", event.g);
                        values.put("pseudonymous_id", event.h);
                        values.put("experiment_ids_clear_blob", event.i);
                        values.put("experiment_ids_encrypted_blob", event.j);
                        long insertedId = database.insert("events", null, values);
                        if (!inline) {
                            // Payloads larger than the blob limit are stored in numbered chunks.
                            int chunkCount = (int) Math.ceil((double) bytes.length / maxBlobSize);
                            for (int chunk = 1; chunk <= chunkCount; chunk++) {
                                byte[] chunkBytes = Arrays.copyOfRange(bytes, (chunk - 1) * maxBlobSize, Math.min(chunk * maxBlobSize, bytes.length));
                                ContentValues chunkValues = new ContentValues();
                                chunkValues.put("event_id", Long.valueOf(insertedId));
                                chunkValues.put("sequence_num", Integer.valueOf(chunk));
                                chunkValues.put("bytes", chunkBytes);
                                database.insert("event_payloads", null, chunkValues);
                            }
                        }
                        // Writes one event_metadata row for each metadata entry, all linked to the
                        // new event id.
                        for (Iterator iterator = Collections.unmodifiableMap(event.f).entrySet().iterator(); iterator.hasNext();) {
                            Map.Entry entry = (Map.Entry) iterator.next();
                            ContentValues metadataValues = new ContentValues();
                            metadataValues.put("event_id", Long.valueOf(insertedId));
                            metadataValues.put("name", (String) entry.getKey());
                            metadataValues.put("value", (String) entry.getValue());
                            database.insert("event_metadata", null, metadataValues);
                        }
                        eventId = insertedId;
                    }
                    return eventId;
                }
            case 12:
                {
                    Cursor cursor = (Cursor) value;
                    T5.SQLiteEventStore store = (T5.SQLiteEventStore) primaryValue;
                    store.getClass();
                    // Reads column 0 as the id, 1 as the name, 2 as the timestamp, 3 as the
                    // uptime, 4 as the encoding, 5 as the inline payload, 6 as the code, 7 as the
                    // inline flag, 8 as the product id, 9 as the pseudonymous id, and 10 and 11 as
                    // the experiment blobs.
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(0);
                        // Any non-zero value in column 7 means the payload is inline.
                        int inline = cursor.getInt(7) != 0 ? 1 : 0;
                        M5.StoredTransportEventBuilder builder = new M5.StoredTransportEventBuilder();
                        builder.f = new HashMap<>();
                        String transportName = cursor.getString(1);
                        // A row without a transport name aborts the loop with
                        // NullPointerException. Rows read before it stay in the result list.
                        if (transportName == null) {
                            throw new NullPointerException("Null transportName");
                        }
                        builder.a = transportName;
                        builder.d = cursor.getLong(2);
                        builder.e = cursor.getLong(3);
                        if (inline != 0) {
                            String encodingName = cursor.getString(4);
                            // A null encoding name falls back to T5.SQLiteEventStore.f.
                            com.google.android.datatransport.Encoding encoding = encodingName == null ? T5.SQLiteEventStore.f : com.google.android.datatransport.Encoding.of(encodingName);
                            byte[] blob = cursor.getBlob(5);
                            builder.c = new M5.EncodedPayload(encoding, blob);
                        } else {
                            String encodingName = cursor.getString(4);
                            com.google.android.datatransport.Encoding encoding = encodingName == null ? T5.SQLiteEventStore.f : com.google.android.datatransport.Encoding.of(encodingName);
                            // Chunks are fetched in sequence_num order, so concatenating them
                            // rebuilds the original payload.
                            Cursor payloadCursor = store.c()
                                    .query("event_payloads", new String[]{"bytes"}, "event_id = ?",
                                    new String[]{String.valueOf(id)}, null, null, "sequence_num");
                            byte[] bytes;
                            try {
                                ArrayList chunks = new ArrayList<>();
                                int totalLength = 0;
                                while (payloadCursor.moveToNext()) {
                                    byte[] blob = payloadCursor.getBlob(0);
                                    chunks.add(blob);
                                    totalLength += blob.length;
                                }
                                // For example, chunks of 1000, 1000 and 500 bytes give a 2500-byte
                                // array. The offset advances by each chunk's length.
                                bytes = new byte[totalLength];
                                int offset = 0;
                                for (int index = 0; index < chunks.size(); index++) {
                                    byte[] chunk = (byte[]) chunks.get(index);
                                    System.arraycopy(chunk, 0, bytes, offset, chunk.length);
                                    offset += chunk.length;
                                }
                            } finally {
                                // The chunk cursor is closed even if reading a blob throws.
                                payloadCursor.close();
                            }
                            builder.c = new M5.EncodedPayload(encoding, bytes);
                        }
                        // A null column leaves the matching builder field unset.
                        if (!cursor.isNull(6)) {
                            builder.b = cursor.getInt(6);
                        }
                        if (!cursor.isNull(8)) {
                            builder.g = cursor.getInt(8);
                        }
                        if (!cursor.isNull(9)) {
                            builder.h = cursor.getString(9);
                        }
                        if (!cursor.isNull(10)) {
                            builder.i = cursor.getBlob(10);
                        }
                        if (!cursor.isNull(11)) {
                            builder.j = cursor.getBlob(11);
                        }
                        M5.StoredTransportEvent event = builder.b();
                        M5.j transportContext = (M5.j) tertiaryValue;
                        // Each event is paired with its database id and the transport context from
                        // tertiary, then added to the caller's list. The method returns null, and
                        // the list carries the results.
                        T5.PersistedEvent persistedEvent = new T5.PersistedEvent(id, transportContext, event);
                        ((ArrayList) secondaryValue).add(persistedEvent);
                    }
                    return null;
                }
            default:
                {
                    Cursor cursor = (Cursor) value;
                    T5.SQLiteEventStore store = (T5.SQLiteEventStore) primaryValue;
                    store.getClass();
                    HashMap droppedBySource;
                    while (true) {
                        boolean moveToNext = cursor.moveToNext();
                        // Drop rows are grouped by source in the caller's map, so any entries
                        // already in that map are kept and extended.
                        droppedBySource = (HashMap) secondaryValue;
                        if (!moveToNext) {
                            break;
                        }
                        // Column 0 is the log source, column 1 is the drop-reason number and
                        // column 2 is the count.
                        String source = cursor.getString(0);
                        int reasonNumber = cursor.getInt(1);
                        P5.DropReason reason = P5.DropReason.REASON_UNKNOWN;
                        // The reason number is compared with each known reason in turn. A number
                        // that matches none is logged and left as REASON_UNKNOWN.
                        if (reasonNumber != reason.getNumber()) {
                            P5.DropReason candidate = P5.DropReason.MESSAGE_TOO_OLD;
                            if (reasonNumber != candidate.getNumber()) {
                                candidate = P5.DropReason.CACHE_FULL;
                                if (reasonNumber != candidate.getNumber()) {
                                    candidate = P5.DropReason.PAYLOAD_TOO_BIG;
                                    if (reasonNumber != candidate.getNumber()) {
                                        candidate = P5.DropReason.MAX_RETRIES_REACHED;
                                        if (reasonNumber != candidate.getNumber()) {
                                            candidate = P5.DropReason.INVALID_PAYLOD;
                                            if (reasonNumber != candidate.getNumber()) {
                                                candidate = P5.DropReason.SERVER_ERROR;
                                                if (reasonNumber != candidate.getNumber()) {
                                                    TransportLogging.a("SQLiteEventStore",
                                                            "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN",
                                                            reasonNumber);
                                                } else {
                                                    reason = candidate;
                                                }
                                            } else {
                                                reason = candidate;
                                            }
                                        } else {
                                            reason = candidate;
                                        }
                                    } else {
                                        reason = candidate;
                                    }
                                } else {
                                    reason = candidate;
                                }
                            } else {
                                reason = candidate;
                            }
                        }
                        long count = cursor.getLong(2);
                        if (!droppedBySource.containsKey(source)) {
                            droppedBySource.put(source, new ArrayList<>());
                        }
                        ((List) droppedBySource.get(source)).add(new P5.LogEventDropped(count, reason));
                    }
                    // Adds one LogSourceMetrics per source in HashMap order, which is unspecified,
                    // so the order of sources in the result is not defined.
                    Iterator iterator = droppedBySource.entrySet().iterator();
                    ClientMetricsBuilder metricsBuilder;
                    while (true) {
                        boolean hasNext = iterator.hasNext();
                        metricsBuilder = (ClientMetricsBuilder) tertiaryValue;
                        if (!hasNext) {
                            break;
                        }
                        Map.Entry entry = (Map.Entry) iterator.next();
                        int defaultValue = P5.LogSourceMetrics.c;
                        new ArrayList<>();
                        String key = (String) entry.getKey();
                        List droppedLogs = Collections.unmodifiableList((List) entry.getValue());
                        P5.LogSourceMetrics sourceMetrics = new P5.LogSourceMetrics(droppedLogs, key);
                        ((ArrayList) metricsBuilder.d).add(sourceMetrics);
                    }
                    // The time window comes from store.l with the current time from store.b.
                    // Storage metrics compare page_size times page_count with the limit in
                    // T5.EventStoreConfig.f.
                    long now = store.b.g();
                    metricsBuilder.c = (P5.TimeWindow) store.l(new Gd.ClientMetricsWindowReader(now));
                    long pageCount = store.c().compileStatement("PRAGMA page_count").simpleQueryForLong();
                    long usedBytes = store.c().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                    long maxBytes = T5.EventStoreConfig.f.a;
                    P5.StorageMetrics storageMetrics = new P5.StorageMetrics(usedBytes, maxBytes);
                    metricsBuilder.e = new P5.GlobalMetrics(storageMetrics);
                    // The builder's remaining fields are filled from store.e, and the result is
                    // assembled from the window, the per-source list, the global storage metrics
                    // and that value.
                    metricsBuilder.b = (String) store.e.get();
                    return new P5.ClientMetrics((P5.TimeWindow) metricsBuilder.c, Collections.unmodifiableList((ArrayList) metricsBuilder.d),
                            (P5.GlobalMetrics) metricsBuilder.e, (String) metricsBuilder.b);
                }
        }
    }
}
