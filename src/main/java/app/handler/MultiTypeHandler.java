/*
 * Bundles many unrelated callback and wrapper roles into one class: the kind field, fixed by the
 * constructor, picks the behaviour wherever a method switches on it, and primary and secondary
 * hold the two collaborators each role needs. Roles include NPS score cells and their
 * accessibility nodes, a loyalty-card network callback, screenshot capture results, success and
 * failure callbacks for feature fetches, crash uploads and attachment uploads, and a wrapper over
 * a Google map, a camera capture session and a depth-ordered node set. Also covered are keyed lock
 * release, a pair of strings with value equality, and a database insert task. Each method casts
 * the slots to the types its role expects, so a handler only works for the methods matching the
 * constructor and kind it was built with.
 */
package app.handler;

import A7.t_2;

import C.w_2;

import Cg.u_2;

import app.telemetry.SessionState;

import Gd.B_2;

import com.google.android.gms.tasks.TaskCompletionSource;

import Uf.f_2;

import app.crash.UploadState;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import parsing.ResponseParser;

import di.FragmentContextWrapper;

import app.clicks.ClickHandler2;

import com.google.android.gms.internal.measurement.BinderProxyBase;
import com.google.android.gms.internal.measurement.N2_2;
import com.google.android.gms.location.LocationRequest;
import com.instabug.survey.ui.custom.NpsAbstractView;
import com.instabug.survey.ui.custom.NpsView;
import com.instabug.survey.ui.custom.AccessibleScoreCells;
import com.torlarel.app.fragment.FeatureRequestClickListener;
import com.torlarel.app.fragment.LoyaltyCardFragment3;

import app.core.AppRoutes;
import app.core.DialogHelper;

import app.dispatch3.RemoteCall;

import df.SdkPreferencesEditor;
import df.SdkPreferences;

import com.google.android.gms.common.internal.Preconditions;


import h3.ManifestParser;

import i.o_2;

import i0.CaptureSessionCompatParams;

import i1.C_2;
import i1.LayoutNodeDepthComparator;
import i1.DepthSortedTreeSet;

import java.util.Collections;
import java.util.Objects;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONException;

import retrofit2.CallAdapter;

import androidx.collection.ArrayMap;
import androidx.core.util.Pair;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.media3.exoplayer.offline.FilterableManifest;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import app.util.N5_2;
import app.util.CoreEventPublisher;
import app.util.CrashReportingLog;
import app.util.AccessibilityAnnouncer;
import app.util.ErrorLogger;

import androidx.compose.ui.internal.InlineClassHelperKt;
import app.clips.ui2.RateLimitedCrashHandler;

/**
 * Multi-purpose handler; the {@link #kind} value selects which behaviour each callback performs.
 */
public class MultiTypeHandler implements f_2, dg.c_2, ManifestParser, AccessibleScoreCells, retrofit2.Callback, Hd.SdkExecutable, androidx.core.view.OnApplyWindowInsetsListener, CallAdapter, RemoteCall {

    /**
     * Shared instance built lazily by getInstance with kind 0 and both slots left null.
     */
    public static MultiTypeHandler sInstance;
    /** The announcement show task posted last (AnnouncementManager.showAnnouncement). */
    public Runnable pendingRunnable;
    /**
     * First collaborator of the current role; its type depends on how the handler was built, and
     * every use casts it without checking, so a mismatched role fails with ClassCastException.
     */
    public Object primary;
    /**
     * Second collaborator; getUiSettings and getUnmodifiableMap also use it as a lazily filled
     * cache.
     */
    public Object secondary;
    /**
     * Set once in each constructor; switches on it fall to their default branch for any value they
     * do not list.
     */
    public final int kind;

    /**
     * Synchronized so that two threads calling this first cannot each create and publish a
     * different instance.
     */
    public static synchronized MultiTypeHandler getInstance() {

        if (MultiTypeHandler.sInstance == null) {
            MultiTypeHandler.sInstance = new MultiTypeHandler(0, false);
        }
        return MultiTypeHandler.sInstance;
    }

    private void onCaptureError(IOException ioException) {
    }

    private void releaseFirstLock() {
    }

    private void clearPending() {
    }

    private void onUploadError(IOException ioException) {
    }

    private void onFetchError(IOException ioException) {
    }

    private void releaseSecondLock() {
    }

    /**
     * Handles a score chosen on an NPS cell: the view's score is updated first, then its listener
     * (if any) gets npsView.e, then the cell label is announced. Because formatScoreLabel compares
     * against npsView.getScore(), calling it after setScore computes the announced text against
     * the updated score.
     */
    @Override
    public void a(final int score) {
        final NpsView npsView = (NpsView) this.primary;
        npsView.setScore(score);
        final com.instabug.survey.ui.custom.b_2 listener = npsView.h;
        if (listener != null) {
            listener.t(npsView.e);
        }
        AccessibilityAnnouncer.d(this.formatScoreLabel(score));
    }

    /**
     * A failed request only closes the progress dialog held in primary; nothing is shown to the
     * user here.
     */
    @Override
    public void onFailure(final retrofit2.Call call, final Throwable t) {
        ((Dialog) this.primary).cancel();
    }

    /**
     * The progress dialog is cancelled before any branch runs, so it closes on success and on
     * every error code. On a 2xx response the fragment's disable text is hidden, a confirmation
     * dialog is shown and the card list is reloaded; otherwise the HTTP code picks an error dialog
     * or an inline message.
     */
    @Override
    public void onResponse(final retrofit2.Call call, final retrofit2.Response networkResponse) {
        final Dialog dialog = (Dialog) this.primary;
        dialog.cancel();
        if (networkResponse.isSuccessful()) {
            ((LoyaltyCardFragment3) this.secondary).disableCardText.setVisibility(View.GONE);
            DialogHelper.showButtonDialog(((LoyaltyCardFragment3) this.secondary).getString(2132017776), ((LoyaltyCardFragment3) this.secondary).getString(2132017242), (FragmentContextWrapper) ((LoyaltyCardFragment3) this.secondary).getContext(), null);
            LoyaltyCardFragment3.reloadCards((LoyaltyCardFragment3) this.secondary);
            return;
        }
        final LayoutInflater from = LayoutInflater.from(((LoyaltyCardFragment3) this.secondary).requireContext());
        // 406 opens a form dialog, 407 opens a single-button dialog, and any other non-success
        // code writes the parsed response status into the fragment's text view.
        switch (networkResponse.code()) {
            case 406: {
                final View inflate = from.inflate(2131558463, null);
                final AlertDialog create = new AlertDialog.Builder(((LoyaltyCardFragment3) this.secondary).requireContext()).setView(inflate).create();
                // A ColorDrawable of 0 is fully transparent, so only the inflated layout's own
                // background shows around the dialog content.
                create.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                create.show();
                final EditText editText = (EditText) inflate.findViewById(2131362197);
                final EditText editText2 = (EditText) inflate.findViewById(2131362184);
                final TextView textView = (TextView) inflate.findViewById(2131362218);
                ((GradientDrawable) ((Button) inflate.findViewById(2131361990)).getBackground()).setColor(Color.parseColor(AppRoutes.primaryColor));
                ((Button) inflate.findViewById(2131361990)).setOnClickListener(new FeatureRequestClickListener(this, dialog, editText, editText2, create, textView));
                break;
            }
            case 407: {
                final View inflate2 = from.inflate(2131558473, null);
                final AlertDialog create2 = new AlertDialog.Builder(((LoyaltyCardFragment3) this.secondary).requireContext()).setView(inflate2).create();
                create2.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                create2.show();
                // This handler is passed along so the click handler can reach the fragment through
                // getFragment.
                inflate2.findViewById(2131362001).setOnClickListener(new ClickHandler2(this, 20, create2));
                break;
            }
            default: {
                ((LoyaltyCardFragment3) this.secondary).disableCardText.setVisibility(View.VISIBLE);
                ((LoyaltyCardFragment3) this.secondary).disableCardText.setText(ResponseParser.parse(networkResponse).getResponseStatus());
            }
        }
    }

    /**
     * Kind 3 forwards a captured screenshot for the activity in primary to the callback in
     * secondary, but only when Gd.i_2.v() is non-null; otherwise it returns without notifying the
     * callback. Other kinds use the activity reported by ActivityTrackingDelegate and return
     * silently when there is none.
     */
    @Override
    public void y(Bitmap screenshot) {
        switch (this.kind) {
            case 3: {
                ErrorLogger.debug("IBG-Core", "[InitialScreenshotHelper#createCapturingListener] Capturing succeeded.");
                if (Gd.i_2.v() != null) {
                    final Jd.InitialScreenshotListener callback = (Jd.InitialScreenshotListener) this.secondary;
                    final Activity activity = (Activity) this.primary;
                    final pi.c_2 resultHandler = new pi.c_2(4, callback);
                    Pg.c_2.j(new A8.i_2(activity, screenshot, resultHandler, 5));
                    return;
                }
                return;
            }
            default: {
                final dg.b_2 helper = (dg.b_2) this.secondary;
                final dg.ExtraScreenshotListener listener = (dg.ExtraScreenshotListener) this.primary;
                // getClass() here is only a null check: a null helper throws NullPointerException
                // before any work starts.
                helper.getClass();
                final Activity activity = Cg.ActivityTrackingDelegate.i.a();
                if (activity == null) {
                    return;
                }
                final B.d_2 resultHandler = new B.d_2(24, listener);
                Pg.c_2.j(new A8.i_2(activity, screenshot, resultHandler, 5));
            }
        }
    }

    /**
     * Capture failure. Kind 3 logs and hands the error to the callback. Other kinds notify the
     * listener if one is set, call helper.d(), then helper.i(activity, null) only when a current
     * activity exists, and log last.
     */
    @Override
    public void b(final Throwable t) {
        switch (this.kind) {
            case 3: {
                w_2.H("IBG-Core", new StringBuilder("initial screenshot capturing got error: "), t);
                ((Jd.InitialScreenshotListener) this.secondary).c(t);
                return;
            }
            default: {
                if (this.primary != null) {
                    ((dg.ExtraScreenshotListener) this.primary).h();
                }
                final dg.b_2 helper = (dg.b_2) this.secondary;
                helper.d();
                final Activity activity = Cg.ActivityTrackingDelegate.i.a();
                if (activity != null) {
                    helper.i(activity, null);
                }
                w_2.H("IBG-Core", new StringBuilder("Error while capturing screenshot: "), t);
            }
        }
    }

    /**
     * Failure side of the upload and fetch callbacks, chosen by kind: 4 is the termination
     * attachment upload, 2 is the features fetch, and anything else is the crash upload.
     */
    @Override
    public void U(final Object o) {
        switch (this.kind) {
            case 4: {
                final Throwable t = (Throwable) o;
                final StringBuilder sb = new StringBuilder("Uploading termination attachment failed with error ");
                String message;
                // A null throwable still produces a log line: appending a null String yields
                // "Uploading termination attachment failed with error null", and the null is
                // forwarded to the wrapped callback.
                if (t != null) {
                    message = t.getMessage();
                } else {
                    message = null;
                }
                CrashReportingLog.e(sb.append(message).toString());
                ((f_2) this.primary).U(t);
                return;
            }
            case 2: {
                ErrorLogger.error("IBG-Core", "Something went wrong while do fetching features request", (Throwable) o);
                return;
            }
            default: {
                final Throwable t2 = (Throwable) o;
                // Only this exception type stores its value on the shared instance and hands the
                // report to RateLimitedCrashHandler.d. Other failures are only logged.
                if (t2 instanceof errors.RateLimitError) {
                    // The rate-limit period carried by the error is recorded on the shared
                    // reporter before the crash upload steps are reset and the crash record is
                    // handed on with its context.
                    anr.AnrReporter.getInstance().setCrashesRateLimitedUntil(((errors.RateLimitError) t2).period);
                    Yc.CrashUploadSteps.j();
                    RateLimitedCrashHandler.d((Xc.CrashRecord) this.primary, (Context) this.secondary);
                    return;
                }
                ErrorLogger.debug("IBG-CR", "Something went wrong while uploading crash");
            }
        }
    }

    /** A failure before the request went out (app.features.FeatureFetchTask): handled as U(error). */
    public void onFailure(final Throwable error) {
        this.U(error);
    }

    /**
     * Retrofit CallAdapter role: primary holds the response type and secondary holds the optional
     * callback executor that adapt uses.
     */
    @Override
    public Type responseType() {
        return (Type) this.primary;
    }

    /**
     * The NpsView constructor stores the same view in both slots, so this returns the survey view
     * itself as the host View.
     */
    @Override
    public View a() {
        return (NpsAbstractView) this.secondary;
    }

    /** The fragment a dialog of this handler was opened for (kind 20's loyalty card screen). */
    public final Object getFragment() {
        return this.secondary;
    }

    /**
     * Argument order here is secondary, kind, primary, unlike the four-argument constructor below;
     * callers must pass the objects in this order.
     */
    public MultiTypeHandler(final Object secondary, final int kind, final Object primary) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * The flag does not affect any field; only kind and the two slots are stored.
     */
    public MultiTypeHandler(final int kind, final Object primary, final Object secondary, final boolean flag) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Leaves both slots null; getInstance uses this for the shared instance.
     */
    public MultiTypeHandler(final int kind, final boolean flag) {
        this.kind = kind;
    }

    /**
     * Kind-only construction prepares the slots for the role. Most kinds just get an empty HashMap
     * in primary. Kind 17 also gets the lock pool releaseLock returns locks to. Kind 15 gets the
     * ordered node set that addNode, removeNode and toString use.
     */
    public MultiTypeHandler(final int kind) {
        this.kind = kind;
        switch (kind) {
            default: {
                this.primary = new HashMap();
                return;
            }
            case 17: {
                this.primary = new HashMap();
                this.secondary = new o_2(5);
                return;
            }
            case 15: {
                // LazyThreadSafetyMode.NONE computes the lazy value without locking, so it must
                // not be first read from several threads at once.
                this.primary = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, i1.k_2.c);
                final LayoutNodeDepthComparator comparator = new LayoutNodeDepthComparator(1);
                this.secondary = new DepthSortedTreeSet(comparator);
            }
        }
    }

    /**
     * Kind 1 wraps a map delegate. The two maps created here are discarded, and the delegate is
     * passed to Preconditions.checkNotNull.
     */
    public MultiTypeHandler(final IGoogleMapDelegate primary) {
        this.kind = 1;
        new HashMap();
        new HashMap();
        // A null delegate makes construction itself fail rather than the first map call.
        this.primary = new GoogleMap(Preconditions.checkNotNull(primary));
    }

    /**
     * Kind 20 wraps a camera session. getClass() rejects a null session immediately, and the
     * params object supplies, through its field b, the Handler passed to every capture call.
     */
    public MultiTypeHandler(final CameraCaptureSession primary, final CaptureSessionCompatParams secondary) {
        this.kind = 20;
        primary.getClass();
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Success side of the upload and fetch callbacks, using the same kinds as U. Kind 4 passes the
     * stored secondary object, not the incoming value, to the wrapped callback.
     */
    @Override
    public void F(final Object o) {
        switch (this.kind) {
            case 4: {
                CrashReportingLog.e("Uploading termination attachment succeeded");
                ((f_2) this.primary).F(this.secondary);
                return;
            }
            case 2: {
                final B_2 featureManager = (B_2) this.secondary;
                final String s = (String) o;
                try {
                    // A null features response is only logged; no timestamp, parsing or events
                    // follow.
                    if (s == null) {
                        ErrorLogger.warn("IBG-Core", "Features response is null");
                    }
                    else {
                        final long currentTimeMillis = System.currentTimeMillis();
                        final Context context = (Context) this.primary;
                        featureManager.getClass();
                        final SdkPreferences prefs = cf.PreferenceFiles.d(context, "instabug");
                        if (prefs != null) {
                            final SdkPreferencesEditor edit = (SdkPreferencesEditor) prefs.edit();
                            // The fetch time is saved before the response is parsed, so
                            // LAST_FETCHED_AT moves forward even when parsing later throws.
                            // Nothing is saved when the preference file cannot be obtained.
                            edit.putLong("LAST_FETCHED_AT", currentTimeMillis);
                            edit.apply();
                        }
                        ErrorLogger.debug("IBG-Core", "Features fetched successfully");
                        // A JSONException from parsing or the following steps is logged by the
                        // catch below and swallowed, so the events after the failing step are not
                        // published.
                        featureManager.m(s);
                        CoreEventPublisher.d(new app.state.FeaturesFetchedState(s));
                        CoreEventPublisher.d(app.state.FeaturesDefaultKey.INSTANCE);
                        final SessionState settings = B_2.j();
                        // N5_2.a() runs only when settings exist and report the session as not
                        // active; missing settings skip it.
                        if (settings != null) {
                            final boolean isActive = settings.isActive;
                            if (!isActive) {
                                N5_2.a();
                            }
                        }
                    }
                }
                catch (JSONException ex) {
                    ErrorLogger.error("IBG-Core", "Something went wrong while parsing fetching features request's response", ex);
                }
                return;
            }
            default: {
                final String s2 = (String) o;
                // A null upload response aborts with a log line; the crash record and its database
                // row are left unchanged.
                if (s2 == null) {
                    ErrorLogger.verbose("IBG-CR", "Crash uploading response was null, aborting...");
                }
                else {
                    // Clearing the request start time to 0 marks that no crash request is in
                    // progress after this success.
                    anr.AnrReporter.getInstance().setLastCrashRequestStartedAt(0L);
                    ErrorLogger.debug("IBG-CR", "crash uploaded successfully");
                    final Xc.CrashRecord crashReport = (Xc.CrashRecord) this.primary;
                    // The server token returned by the upload is kept on the record in field b,
                    // and the record moves to the logs-ready state so the log upload step can
                    // follow.
                    crashReport.b = s2;
                    final UploadState state = UploadState.LOGS_READY_TO_BE_UPLOADED;
                    crashReport.f = state;
                    final app.session.incident.IncidentStore repository = (app.session.incident.IncidentStore) app.di.ServiceLocator.incidentStore.getValue();
                    ((app.session.incident.IncidentHandler) app.di.ServiceLocator.incidentHandler.getValue()).getClass();
                    final reports.CrashData mapped = crashReport.toCrashData();
                    repository.getClass();
                    Pg.c_2.j(new u_2(6, mapped));
                    final ContentValues contentValues = new ContentValues();
                    // The same token and state name are persisted. The row update is skipped when
                    // the record has no id, though the later upload steps still run.
                    contentValues.put("temporary_server_token", s2);
                    contentValues.put("crash_state", state.name());
                    final String id = crashReport.a;
                    if (id != null) {
                        app.crash.db.CrashStore.update(id, contentValues);
                    }
                    // Only after the record is updated in memory and in storage are the next
                    // upload steps started with the context from secondary.
                    Yc.CrashUploadSteps.i(crashReport, (Context) this.secondary);
                    Yc.CrashUploadSteps.d();
                }
            }
        }
    }

    /**
     * Parses through the wrapped parser in primary, then narrows the manifest to the stream keys
     * in secondary. A null or empty key list returns the unfiltered manifest; otherwise
     * manifest.copy keeps only the listed streams.
     */
    @Override
    public Object h(final Uri uri, final Object source) throws IOException {
        final FilterableManifest manifest = (FilterableManifest) ((ManifestParser) this.primary).h(uri, source);
        final List list = (List) this.secondary;
        if (list == null || list.isEmpty()) {
            return manifest;
        }
        return manifest.copy(list);
    }

    /**
     * Fills the accessibility node for virtual cell index. The bounds are a copy of the cell's
     * rectangle, so the stored rectangle is not changed. Its top is set to floor(z0 / 1.7); for z0
     * = 100, 100 / 1.7 ≈ 58.8 gives a top of 58.
     */
    @Override
    public void f(final int index, final AccessibilityNodeInfoCompat info) {
        info.setContentDescription(this.formatScoreLabel(index));
        final NpsView npsView = (NpsView) this.primary;
        final int n = (int) Math.floor(npsView.z0 / 1.7);
        final Rect rect = new Rect((Rect) npsView.D.get(index));
        rect.top = n;
        info.setBoundsInParent(rect);
    }

    /**
     * Virtual view ids are 0 through 10 inclusive, eleven ids, because a Kotlin IntRange includes
     * both ends.
     */
    @Override
    public List e() {
        return kotlin.collections.CollectionsKt.toList(new kotlin.ranges.IntRange(0, 10));
    }

    /**
     * Releases one holder of the per-key lock. Bookkeeping runs under this handler's monitor: the
     * key must be present, or the Glide precondition throws; the holder count b must be at least
     * 1, or IllegalStateException is thrown. For example, with b = 2 the count drops to 1 and the
     * lock stays mapped; with b = 1 it reaches 0 and the lock is removed and returned to the pool.
     * The pool in secondary is set only by the kind 17 constructor.
     */
    public void releaseLock(final String s) {
        final n5.b_2 lock;
        synchronized (this) {
            final Object value = ((HashMap) this.primary).get(s);
            com.bumptech.glide.util.Preconditions.checkNotNull(value, "Argument must not be null");
            lock = (n5.b_2) value;
            final int interested = lock.b;
            if (interested < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + s + ", interestedThreads: " + lock.b);
            }
            final int remaining = interested - 1;
            lock.b = remaining;
            if (remaining == 0) {
                final n5.b_2 removed = (n5.b_2) ((HashMap) this.primary).remove(s);
                // Guards the map invariant that the key maps to this same lock object; removing a
                // different one means the map was changed outside this method.
                if (!removed.equals(lock)) {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + lock + ", but actually removed: " + removed + ", safeKey: " + s);
                }
                final o_2 lockPool = (o_2) this.secondary;
                lockPool.k(removed);
            }
        }
        // The underlying lock is unlocked only after the monitor is left, so waiting threads are
        // not blocked on the map while the lock is released.
        lock.a.unlock();
    }

    /**
     * Kind 6 hashes as the XOR of the two strings' hash codes, with null counting as 0; both null
     * gives 0. This is the same formula androidx Pair uses, so a matching Pair hashes alike.
     */
    @Override
    public int hashCode() {
        switch (this.kind) {
            default: {
                return super.hashCode();
            }
            case 6: {
                int hashCode;
                if ((String) this.primary == null) {
                    hashCode = 0;
                }
                else {
                    hashCode = this.primary.hashCode();
                }
                int hashCode2;
                if ((String) this.secondary == null) {
                    hashCode2 = 0;
                }
                else {
                    hashCode2 = this.secondary.hashCode();
                }
                return hashCode ^ hashCode2;
            }
        }
    }

    /**
     * The listener gets a fresh copy of the padding recorded at setup, so changes it makes for one
     * insets dispatch do not alter the baseline used on the next one.
     */
    @Override
    public androidx.core.view.WindowInsetsCompat onApplyWindowInsets(final View view, final androidx.core.view.WindowInsetsCompat insets) {
        final com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener listener = (com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener) this.primary;
        final com.google.android.material.internal.ViewUtils.RelativePadding initialPadding = (com.google.android.material.internal.ViewUtils.RelativePadding) this.secondary;
        final com.google.android.material.internal.ViewUtils.RelativePadding padding = new com.google.android.material.internal.ViewUtils.RelativePadding(initialPadding);
        return listener.onApplyWindowInsets(view, insets, padding);
    }

    @Override
    public void q() {
        final int kind = this.kind;
    }

    /**
     * Builds one launch object per row of the launch cursor. A null cursor gives an empty list,
     * and this method does not close the cursor, so the caller keeps that responsibility.
     */
    public ArrayList readAppLaunches(final app.db.manager.DatabaseSession database, final Cursor cursor) {
        final ArrayList<da.AppLaunch> list = new ArrayList<da.AppLaunch>();
        while (cursor != null && cursor.moveToNext()) {
            final da.AppLaunch launch = new da.AppLaunch();
            launch.a = cursor.getLong(cursor.getColumnIndex("app_launch_id"));
            launch.b = cursor.getString(cursor.getColumnIndex("name"));
            launch.c = cursor.getString(cursor.getColumnIndex("screen_name"));
            launch.d = cursor.getLong(cursor.getColumnIndex("start_time"));
            launch.e = cursor.getLong(cursor.getColumnIndex("duration"));
            final long launchId = launch.a;
            final Object attributesSource = this.primary;
            // Attributes are loaded only when primary is non-null; otherwise launch.f stays null
            // rather than an empty map.
            ArrayMap attributes = null;
            if (attributesSource != null) {
                attributes = new ArrayMap(0);
                final Cursor attributesCursor = database.rawQuery("select * from app_launch_attributes where app_launch_id = " + launchId, null);
                if (attributesCursor != null) {
                    while (attributesCursor.moveToNext()) {
                        // Each attribute row becomes a map entry; a repeated attribute_key
                        // overwrites the earlier value, so the last row wins. The attribute cursor
                        // is closed once read.
                        attributes.put(attributesCursor.getString(attributesCursor.getColumnIndex("attribute_key")), attributesCursor.getString(attributesCursor.getColumnIndex("attribute_value")));
                    }
                    attributesCursor.close();
                }
            }
            launch.f = attributes;
            list.add(launch);
        }
        return list;
    }

    /**
     * The fused-location "request updates" call on a connected client: the held listener is
     * registered for the request through the public fused-location client of that client's
     * context, and the call's task completes when the registration does.
     */
    @Override
    public void J(final Object o, final Object o2) {
        final TaskCompletionSource task = (TaskCompletionSource) o2;
        final BaseGmsClient client = (BaseGmsClient) o;
        final ListenerHolder listenerHolder = (ListenerHolder) this.primary;
        final LocationRequest locationRequest = (LocationRequest) this.secondary;
        // A null client throws NullPointerException here before any registration is attempted.
        client.getClass();
        LocationServices.getFusedLocationProviderClient(client.getContext())
                .requestLocationUpdates(locationRequest, new LocationUpdateForwarder(listenerHolder), client.getLooper())
                .addOnSuccessListener(unused -> task.trySetResult(null))
                .addOnFailureListener(task::trySetException);
    }

    /**
     * Only attached nodes may enter the ordered set; throwIllegalStateException is called for an unattached node, and
     * throw null is reached if it returns.
     */
    public void addNode(final C_2 depthNode) {
        if (depthNode.E()) {
            ((DepthSortedTreeSet) this.secondary).add(depthNode);
            return;
        }
        InlineClassHelperKt.throwIllegalStateException("DepthSortedSet.add called on an unattached node");
        throw null;
    }

    public Marker addMarker(final MarkerOptions markerOptions) {
        // GoogleMap.addMarker gives an AdvancedMarker for advanced-marker options, else a Marker
        // (null when the map returns no marker).
        return ((GoogleMap) this.primary).addMarker(markerOptions);
    }

    /**
     * Returns whatever the ordered set's remove reports, true when the node was present; an
     * unattached node throws, as in addNode.
     */
    public boolean removeNode(final C_2 depthNode) {
        if (depthNode.E()) {
            return ((DepthSortedTreeSet) this.secondary).remove(depthNode);
        }
        InlineClassHelperKt.throwIllegalStateException("DepthSortedSet.remove called on an unattached node");
        throw null;
    }

    /**
     * Any RemoteException from the map is rethrown unchecked, wrapped as t_2(2, ex); the same
     * wrapping is used by the other map calls below.
     */
    public void setCallback(final GoogleMap.OnMarkerClickListener callback) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            ((GoogleMap) this.primary).setOnMarkerClickListener(callback);
        }
        catch (RemoteException ex) {
            throw new t_2(2, ex);
        }
    }

    /**
     * Animates the camera to the given update.
     */
    public void setMapPadding(final CameraUpdate update) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            ((GoogleMap) this.primary).animateCamera(update);
        }
        catch (RemoteException ex) {
            throw new t_2(2, ex);
        }
    }

    /**
     * Turns on the map's my-location layer. The Maps SDK throws SecurityException from this call
     * when location permission has not been granted.
     */
    public void sendAdvanceToken() {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            ((GoogleMap) this.primary).setMyLocationEnabled(true);
        }
        catch (RemoteException ex) {
            throw new t_2(2, ex);
        }
    }

    /**
     * Builds the spoken label for cell i: the number, a space, then resource text chosen by
     * whether i is the view's current score. For i = 7 the text starts with "7 ".
     */
    public String formatScoreLabel(final int i) {
        final StringBuilder sb = new StringBuilder();
        sb.append(i);
        sb.append(' ');
        final NpsView npsView = (NpsView) this.primary;
        final Resources resources = npsView.getResources();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resources, "npsView.resources");
        sb.append(Kg.ScoreCellAccessibility.a(resources, i == npsView.getScore()));
        return sb.toString();
    }

    /**
     * The first call fetches the map's settings object and caches it in secondary; later calls
     * return the cached object without reaching the map. The check and fill are not synchronized.
     */
    public UiSettings getUiSettings() {
        try {
            if ((UiSettings) this.secondary == null) {
                if (false) {
                    throw (RemoteException) null;
                }
                this.secondary = ((GoogleMap) this.primary).getUiSettings();
            }
            return (UiSettings) this.secondary;
        }
        catch (RemoteException ex) {
            throw new t_2(2, ex);
        }
    }

    /**
     * Submits the burst with the callback wrapped to run on the given executor and with the
     * params' Handler. It returns the session's sequence id. Any throwable, including the checked
     * camera access exception, is rethrown unchanged through sneakyThrow.
     */
    public int captureBurst2(final ArrayList list, final F.SequentialExecutor executor, final CameraCaptureSession.CaptureCallback captureCallback) {
        try {
            return ((CameraCaptureSession) this.primary).captureBurst(list, new v.CaptureCallbackExecutorWrapper(executor, captureCallback), (Handler) ((CaptureSessionCompatParams) this.secondary).b);
        }
        catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * With no executor, the call is returned unwrapped. Otherwise it is wrapped in an ExecutorCallbackCall with that
     * executor.
     */
    @Override
    public Object adapt(final retrofit2.Call call) {
        final Executor executor = (Executor) this.secondary;
        if (executor != null) {
            return new ExecutorCallbackCall(executor, call);
        }
        return call;
    }

    /**
     * Inserts the record's values into diagnostics_custom_traces after apmDatabase.f0(). It
     * returns the new row id, or -1L when the database is not ready or the insert fails.
     * Exceptions and OutOfMemoryError are both reported through apmDatabase.Q rather than
     * propagated.
     */
    @Override
    public Object run_2() {
        final ee.a_2 apmDatabase = (ee.a_2) this.secondary;
        apmDatabase.f0();
        try {
            if (apmDatabase.R()) {
                return ((SQLiteDatabase) apmDatabase.d).insertOrThrow("diagnostics_custom_traces", null, ((K2.NonFatalRecord) this.primary).w());
            }
            apmDatabase.Q("DB insertion failed, database not initialized");
            return -1L;
        }
        catch (final Exception ex) {
            apmDatabase.Q(N2_2.A(ex, new StringBuilder("DB insertion failed: "), ex, 0, "DB insertion failed due to: ")
                    .append(ex.getMessage()).append(Arrays.toString(ex.getStackTrace())).toString());
            return -1L;
        }
        catch (final OutOfMemoryError outOfMemoryError) {
            apmDatabase.Q(N2_2.B(outOfMemoryError, new StringBuilder("DB insertion failed: "), outOfMemoryError, 0, "DB insertion failed due to: ")
                    .append(outOfMemoryError.getMessage()).append(Arrays.toString(outOfMemoryError.getStackTrace())).toString());
            return -1L;
        }
    }

    /**
     * Kind 6 is equal only to an androidx Pair whose first matches primary and second matches
     * secondary; any other object, including another handler, gives false. Other kinds use
     * identity.
     */
    @Override
    public boolean equals(final Object o) {
        switch (this.kind) {
            default: {
                return super.equals(o);
            }
            case 6: {
                boolean equal = false;
                if (o instanceof Pair) {
                    final Pair pair = (Pair) o;
                    final Object first = pair.first;
                    final String s = (String) this.primary;
                    // Comparison is null-safe on both sides. A null first or second element in
                    // the other pair with a non-null value here is simply unequal.
                    if (Objects.equals(first, s)) {
                        final Object second = pair.second;
                        final String s2 = (String) this.secondary;
                        if (Objects.equals(second, s2)) {
                            equal = true;
                        }
                    }
                    return equal;
                }
                return false;
            }
        }
    }

    /**
     * Clears the map's markers, shapes and overlays through GoogleMap.clear.
     */
    public void clearCache() {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            ((GoogleMap) this.primary).clear();
        }
        catch (RemoteException ex) {
            throw new t_2(2, ex);
        }
    }

    /**
     * Moves the camera to the update immediately, without animation.
     */
    public void setMapPaddingAlt(final CameraUpdate update) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            ((GoogleMap) this.primary).moveCamera(update);
        }
        catch (RemoteException ex) {
            throw new t_2(2, ex);
        }
    }

    /**
     * The first call snapshots primary into a read-only copy cached in secondary. Changes made to
     * primary afterwards do not appear in the returned map. Synchronization keeps two first
     * callers from building different snapshots.
     */
    public synchronized Map getUnmodifiableMap() {
        if ((Map) this.secondary == null) {
            this.secondary = Collections.unmodifiableMap(new HashMap<>((HashMap) this.primary));
        }
        return (Map) this.secondary;
    }

    /**
     * Starts the repeating request with the same callback wrapping, Handler and rethrow rules as
     * captureBurst2, and returns the session's sequence id.
     */
    public int setRepeatingRequest2(final CaptureRequest captureRequest, final F.SequentialExecutor executor, final CameraCaptureSession.CaptureCallback captureCallback) {
        try {
            return ((CameraCaptureSession) this.primary).setRepeatingRequest(captureRequest, new v.CaptureCallbackExecutorWrapper(executor, captureCallback), (Handler) ((CaptureSessionCompatParams) this.secondary).b);
        }
        catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void t(final IOException ex) {
        final int kind = this.kind;
    }

    /**
     * Kind 11 serves a single NPS view: as NpsView for scores, cell rectangles and labels, and as
     * the plain View returned by a().
     */
    public MultiTypeHandler(final NpsView primary) {
        this.primary = primary;
        this.secondary = primary;
        this.kind = 11;
    }

    /**
     * Hit-tests a touch point against the cell rectangles in list order and returns the first
     * index that contains it. Coordinates are truncated toward zero, so (12.9, 40.2) is tested as
     * (12, 40). Null entries are skipped. Integer.MIN_VALUE, the invalid id used by androidx
     * ExploreByTouchHelper, means no cell was hit.
     */
    @Override
    public int g(final float n, final float n2) {
        for (int i = 0; i < ((NpsView) this.primary).D.size(); ++i) {
            final Object value = ((NpsView) this.primary).D.get(i);
            if (value != null && ((Rect) value).contains((int) n, (int) n2)) {
                return i;
            }
        }
        return Integer.MIN_VALUE;
    }

    /**
     * Kind 15 shows the ordered set's contents and kind 6 shows both strings, e.g. "Pair{x null}"
     * when secondary is null; other kinds use the default object text.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 15: {
                return ((DepthSortedTreeSet) this.secondary).toString();
            }
            case 6: {
                return "Pair{" + (String) this.primary + " " + (String) this.secondary + "}";
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged;
        // the RuntimeException return type only lets callers write throw sneakyThrow(t) so their
        // code compiles.
        throw (T) thrown;
    }
}
