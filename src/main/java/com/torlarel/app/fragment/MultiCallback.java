/*
 * Packs many unrelated callbacks into one class. The constructor stores a type code and two
 * context objects, and each interface method casts first and second to what its branch needs. Only
 * create, apply and run read type; the other methods always give first and second one fixed
 * meaning. Callers must pair the type with matching objects, since a mismatch surfaces as a
 * ClassCastException only when the callback fires. RefreshableListFragment2 uses it with type 0 as
 * a swipe-refresh listener.
 */
package com.torlarel.app.fragment;

import android.app.PendingIntent;
import android.content.IntentSender;
import android.database.Cursor;
import android.graphics.Point;
import android.widget.Toast;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.load.data.l_2;
import com.instabug.bug.h_2;
import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.model.Feature;
import com.torlarel.app.model.RouteInfo;
import com.torlarel.app.model.SubHeaderData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import app.holder.ExperimentTask;
import logging.ApmLogger;
import camera.PendingAction;
import app.csvlist.CsvLineConverter;
import com.google.common.collect.ImmutableList;
import kotlin.collections.EmptyList;
import app.concurrent.CallbackFuture;
import app.db.manager.DatabaseManager;
import app.dialog.ThemedDialog;
import app.discounts.ui.DiscountFeedFragment;
import events.DataListener;
import experiments.ApmDatabase;
import com.google.android.play.core.review.ReviewInfo;
import androidx.fragment.app.Fragment;
import app.async.AsyncFunction;
import app.async.FutureUtils;
import app.async.ValueFuture;
import handlers.CompletionHandler;
import callbacks.ItemConsumer;
import lists.ListDisplay;
import lists.ListDisplayFragment;
import lists.ListState;
import location.LocationManager;
import numbers.MathHelper;
import app.storage.EditorWrapper;
import app.prefs.PreferenceStore;
import app.media2.Logger2;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import results.ResultCallback;
import com.google.android.play.core.review.ReviewManager;
import kotlin.jvm.internal.Intrinsics;
import session.CaptureSessionBase;
import session.SessionOpener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import workers.Worker;
import tracking.AppTracker;
import trackselection.SelectionParameters;
import trackselection.TextTrackInfo;
import trackselection.TrackInfoFactory;
import trackselection.VideoTrackInfo;
import tracks.TrackFormat;
import tracks.TrackGroup;

/** Callback that runs one of several actions, chosen by {@code type}. */
public final class MultiCallback
        implements OnRefreshListener,
                   Worker,
                   ResultCallback,
                   TrackInfoFactory,
                   DataListener,
                   OnCompleteListener,
                   ItemConsumer,
                   OnFailureListener,
                   AsyncFunction {
    /**
     * Selects the branch in create (4 or other), apply (11 or other) and run (1, 2 or other).
     */
    public final int type;

    /**
     * Context objects whose runtime types depend on the method and branch; they are cast, never
     * checked.
     */
    public final Object first;
    public final Object second;

    /**
     * Argument order differs from field order: thisRef becomes first, obj becomes second, and type
     * sits between them.
     */
    public MultiCallback(Object thisRef, int type, Object obj) {
        this.type = type;

        this.first = thisRef;
        this.second = obj;
    }

    /**
     * Builds one track-info entry per format, in group order, so entry indices line up with
     * formatSupports.
     */
    @Override
    public ImmutableList create(int rendererIndex, TrackGroup group, int[] formatSupports) {
        switch (type) {
            // For video, first is the SelectionParameters and second an int array of adaptation
            // support indexed by renderer.
            case 4:
                {
                    int adaptationSupport = ((int[]) second)[rendererIndex];
                    SelectionParameters parameters = (SelectionParameters) first;
                    int viewportWidth = parameters.viewportWidth;
                    int viewportHeight;
                    int maxPixelCount;
                    // A viewport side of Integer.MAX_VALUE means no viewport, which leaves
                    // maxPixelCount unlimited so every format is flagged as within bounds.
                    if (viewportWidth != Integer.MAX_VALUE
                            && (viewportHeight = parameters.viewportHeight) != Integer.MAX_VALUE) {
                        maxPixelCount = Integer.MAX_VALUE;
                        // Finds the smallest format that still nearly fills the viewport; formats
                        // without a positive width and height are skipped.
                        for (int index = 0; index < group.length; index++) {
                            TrackFormat format = group.formats[index];
                            int width = format.width;
                            if (width > 0) {
                                int height = format.height;
                                if (height > 0) {
                                    int maxHeight;
                                    int maxWidth;
                                    // Swap the viewport sides when its orientation differs from the video's.
                                    if (parameters.viewportOrientationMayChange
                                            && (width > height) != (viewportWidth > viewportHeight)) {
                                        maxHeight = viewportWidth;
                                        maxWidth = viewportHeight;
                                    } else {
                                        maxWidth = viewportWidth;
                                        maxHeight = viewportHeight;
                                    }
                                    // Cross products compare aspect ratios without division:
                                    // scaledWidth >= scaledHeight means the video is at least as
                                    // wide as the viewport, so it is fitted to the viewport width.
                                    int scaledWidth = width * maxHeight;
                                    int scaledHeight = height * maxWidth;
                                    Point point;
                                    if (scaledWidth >= scaledHeight) {
                                        // Example: a 1920x1080 viewport and a 1920x1080 format
                                        // give 2073600 on both sides, so point is (1920, 1080).
                                        point = new Point(maxWidth, MathHelper.ceilDivide(scaledHeight, width));
                                    } else {
                                        point = new Point(MathHelper.ceilDivide(scaledWidth, height), maxHeight);
                                    }
                                    int formatWidth = format.width;
                                    int pixelCount = formatWidth * height;
                                    // A format must reach 98% of the fitted size on both sides. In
                                    // the example, 1920 >= 1881 and 1080 >= 1058, so maxPixelCount
                                    // becomes 2073600, while a 1280x720 format fails at 1280 <
                                    // 1881.
                                    if (formatWidth >= ((int) (point.x * 0.98f))
                                            && height >= ((int) (point.y * 0.98f))
                                            && pixelCount < maxPixelCount) {
                                        maxPixelCount = pixelCount;
                                    }
                                }
                            }
                        }
                    } else {
                        maxPixelCount = Integer.MAX_VALUE;
                    }
                    ImmutableList.Builder builder = ImmutableList.builder();
                    for (int index = 0; index < group.length; index++) {
                        int pixelCount = group.formats[index].getPixelCount();
                        // With a limit set, formats of unknown size (pixel count -1) or above the
                        // limit are flagged false; in the example a 3840x2160 format is out and
                        // 1280x720 is in.
                        boolean withinMaxPixels =
                                maxPixelCount == Integer.MAX_VALUE
                                        || (pixelCount != -1 && pixelCount <= maxPixelCount);
                        int formatSupport = formatSupports[index];
                        builder.add(
                                new VideoTrackInfo(
                                        rendererIndex,
                                        group,
                                        index,
                                        parameters,
                                        formatSupport,
                                        adaptationSupport,
                                        withinMaxPixels));
                    }
                    return builder.build();
                }

            // Any other type builds text track entries, reading first as SelectionParameters and
            // second as the language string.
            default:
                {
                    ImmutableList.Builder builder = ImmutableList.builder();
                    for (int index = 0; index < group.length; index++) {
                        int formatSupport = formatSupports[index];
                        SelectionParameters parameters = (SelectionParameters) first;
                        String language = (String) second;
                        builder.add(
                                new TextTrackInfo(
                                        rendererIndex,
                                        group,
                                        index,
                                        parameters,
                                        formatSupport,
                                        language));
                    }
                    return builder.build();
                }
        }
    }

    /**
     * Returns a future for the next stage of opening a capture session.
     */
    @Override
    public CallbackFuture apply(Object obj) {
        switch (type) {
            // Starts the opener before running the pending action, then returns the opener's
            // result future.
            case 11:
                {
                    SessionOpener opener = (SessionOpener) first;
                    opener.start();

                    ((PendingAction) second).run();
                    return opener.getResultFuture();
                }

            default:
                {
                    // obj is the list of resolved surfaces, and second holds the matching
                    // DeferrableSurface list, aligned by index.
                    List list = (List) obj;
                    CaptureSessionBase sessionBase = (CaptureSessionBase) first;
                    sessionBase.getClass();

                    android.support.v4.media.session.b_2.a(
                            "SyncCaptureSessionBase",
                            "[" + sessionBase + "] getSurface done with results: " + list);

                    ValueFuture future;
                    // With no surfaces the session cannot open, so the future carries an
                    // IllegalArgumentException instead of a value.
                    if (list.isEmpty()) {
                        future =
                                new ValueFuture(
                                        1,
                                        new IllegalArgumentException(
                                                "Unable to open capture session without surfaces"));
                    } else if (list.contains(null)) {
                        // A null entry marks a closed surface; the position of the first null
                        // picks the DeferrableSurface named in the SurfaceClosedException.
                        int indexOf = list.indexOf(null);
                        ArrayList arrayList = (ArrayList) second;
                        DeferrableSurface surface = (DeferrableSurface) arrayList.get(indexOf);
                        DeferrableSurface.SurfaceClosedException closedException =
                                new DeferrableSurface.SurfaceClosedException("Surface closed", surface);
                        future = new ValueFuture(1, closedException);
                    } else {
                        // Only a non-empty list without nulls passes through as the future's
                        // value.
                        future = FutureUtils.immediateValue(list);
                    }
                    return future;
                }
        }
    }

    /**
     * Stores the loaded items in the ListState held in first, then shows them on the fragment held
     * in second.
     */
    @Override
    public void onResult(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        ((ListState) first).items = arrayList;
        ListDisplayFragment displayFragment = (ListDisplayFragment) (ListDisplay) second;
        // The loading dialog is closed only while the hosting activity exists and is not
        // finishing; showItems runs either way.
        if (displayFragment.getActivity() != null && !displayFragment.getActivity().isFinishing()) {
            ThemedDialog themedDialog = displayFragment.loadingDialog;
            if (themedDialog != null && themedDialog.isDialogShowing()) {
                displayFragment.loadingDialog.dismissDialog();
            }
        }
        displayFragment.showItems(arrayList);
    }

    /**
     * Routes a tapped item; second is the discount feed fragment whose activity performs the
     * navigation.
     */
    @Override
    public void accept(Object obj) {
        Fragment baseFragment = (DiscountFeedFragment) second;

        Intrinsics.checkNotNullParameter(baseFragment, "this$0");
        // A SubHeaderData is routed only when it has a route, using the item itself cast to
        // RouteInfo; any other item uses the RouteInfo stored in first.
        if (obj instanceof SubHeaderData) {
            if (((SubHeaderData) obj).getRoute() != null) {
                NavigationBaseActivity navigationBaseActivity =
                        (NavigationBaseActivity) baseFragment.getActivity();
                // With no activity the fragment is detached, and the tap is ignored.
                if (navigationBaseActivity != null) {
                    navigationBaseActivity.routeFeature(new Feature((RouteInfo) obj));
                }
            }
        } else {
            RouteInfo routeInfo = (RouteInfo) first;
            if (routeInfo != null) {
                NavigationBaseActivity navigationBaseActivity =
                        (NavigationBaseActivity) baseFragment.getActivity();
                if (navigationBaseActivity != null) {
                    navigationBaseActivity.routeFeature(new Feature(routeInfo));
                }
            }
        }
    }

    /**
     * Handles a failed location-settings check; first is the launcher for the resolution and
     * second the LocationManager.
     */
    @Override
    public void onFailure(Exception exception) {
        ActivityResultLauncher resultLauncher = (ActivityResultLauncher) first;
        Intrinsics.checkNotNullParameter(resultLauncher, "$resultLauncher");
        LocationManager locationManager = (LocationManager) second;
        Intrinsics.checkNotNullParameter(locationManager, "this$0");
        // Expects every failure to be an ApiException; any other exception type raises a
        // ClassCastException here.
        int statusCode = ((ApiException) exception).getStatusCode();
        // Only status codes 6 and 8502 are acted on; every other code is ignored.
        if (statusCode != 6) {
            // Code 8502 shows a long toast (Toast duration 1 is LENGTH_LONG) asking the user to
            // fix the settings outside the app.
            if (statusCode == 8502) {
                l_2 logger = AppTracker.logger;
                Object[] args = new Object[0];
                logger.getClass();
                l_2.o(args);
                Toast.makeText(
                                locationManager.getContext(),
                                "Location settings are inadequate, and cannot be fixed here. Fix"
                                        + " in Settings.",
                                1)
                        .show();
            }
        } else {
            try {
                // Lets the checked exception below be caught.
                if (false) {
                    throw (IntentSender.SendIntentException) null;
                }
                // Code 6 is treated as resolvable: the resolution's IntentSender is wrapped in a
                // request and launched, so the outcome returns through the launcher.
                PendingIntent pendingIntent = ((ResolvableApiException) exception).getResolution();
                Intrinsics.checkNotNullExpressionValue(pendingIntent, "getResolution(...)");
                IntentSender intentSender = pendingIntent.getIntentSender();
                Intrinsics.checkNotNullExpressionValue(intentSender, "pendingIntent.intentSender");
                resultLauncher.launch(new IntentSenderRequest.Builder(intentSender).build());
            } catch (IntentSender.SendIntentException sendException) {
                l_2 logger = AppTracker.logger;
                Object[] args = new Object[0];
                logger.getClass();
                l_2.v(args);
            }
        }
    }

    /**
     * Finishes a review-info request; first is the ReviewManager and second the fragment whose
     * activity hosts the flow.
     */
    @Override
    public void onComplete(Task task) {
        ReviewManager reviewClient = (ReviewManager) first;
        Fragment baseFragment = (DiscountFeedFragment) second;
        Intrinsics.checkNotNullParameter(baseFragment, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        // Only a successful request yields the ReviewInfo needed to launch the flow, and
        // requireActivity throws if the fragment is detached at that moment.
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            Task reviewFlow = reviewClient.launchReviewFlow(baseFragment.requireActivity(), reviewInfo);
            Intrinsics.checkNotNullExpressionValue(reviewFlow, "launchReviewFlow(...)");
            reviewFlow.addOnCompleteListener(new CompletionHandler(8));
        } else {
            // On failure no review flow starts, and the exception is read but not kept.
            l_2 logger = AppTracker.logger;
            Object[] args = new Object[0];
            logger.getClass();
            l_2.v(args);
            task.getException();
        }
    }

    /**
     * Returns a value computed synchronously for the chosen type.
     */
    @Override
    public Object run() {
        switch (type) {
            // Removes the key in second from the wrapped editor and returns the wrapper so edits
            // can be chained; nothing is committed here.
            case 1:
                {
                    EditorWrapper editorWrapper = (EditorWrapper) first;
                    Intrinsics.checkNotNullParameter(editorWrapper, "this$0");
                    editorWrapper.editor.remove((String) second);
                    return editorWrapper;
                }

            // Reports whether the stored preferences contain the key in second, boxed as a
            // Boolean.
            case 2:
                {
                    PreferenceStore preferenceStore = (PreferenceStore) first;
                    Intrinsics.checkNotNullParameter(preferenceStore, "this$0");
                    return Boolean.valueOf(preferenceStore.prefs.contains((String) second));
                }

            // Loads the experiments recorded for the session id in second from the apm_experiment
            // table.
            default:
                {
                    ExperimentTask experimentTask = (ExperimentTask) first;
                    Intrinsics.checkNotNullParameter(experimentTask, "this$0");
                    String sessionId = (String) second;
                    Intrinsics.checkNotNullParameter(sessionId, "$sessionId");
                    ApmDatabase apmDatabase = (ApmDatabase) experimentTask.primary;
                    Collection experiments = EmptyList.INSTANCE;
                    try {
                        DatabaseManager databaseManager = (DatabaseManager) apmDatabase.databaseManager;
                        String table = "apm_experiment";
                        String[] columns = new String[] {"experiment_array"};
                        String selection = "session_id = ?";
                        String[] selectionArgs = new String[] {sessionId};
                        // Only the first matching row is read, and its experiment_array blob is
                        // decoded by the converter into a list.
                        Cursor cursor =
                                databaseManager
                                        .getDatabase()
                                        .query(table, columns, selection, selectionArgs, null);
                        if (cursor != null) {
                            Collection collection;
                            try {
                                if (cursor.moveToFirst()) {
                                    byte[] blob = cursor.getBlob(cursor.getColumnIndex("experiment_array"));
                                    CsvLineConverter converter = (CsvLineConverter) apmDatabase.converter;
                                    Intrinsics.checkNotNullExpressionValue(blob, "experimentsByteArray");
                                    collection = (List) converter.decode(blob);
                                } else {
                                    collection = experiments;
                                }
                            } finally {
                                // The cursor is closed even when decoding throws, before the outer
                                // catch handles the error.
                                cursor.close();
                            }
                            experiments = collection;
                        }
                    } catch (Exception exception) {
                        ((ApmLogger) apmDatabase.logger).logError("DB execution a sql failed", exception);
                        // Any query or decode failure is reported through ApmLogger and Logger2
                        // and leaves the result empty.
                        Logger2.reportNonFatal(0, "DB execution a sql failed", exception);
                    }
                    // An empty result becomes null, so callers get null both when no row exists
                    // and when the query failed.
                    return experiments.isEmpty() ? null : experiments;
                }
        }
    }

    /**
     * Swipe-refresh handler: first is the list fragment and second its SwipeRefreshLayout.
     */
    @Override
    public void onRefresh() {
        RefreshableListFragment2 refreshableListFragment = (RefreshableListFragment2) first;
        // Reloads with false, unlike the initial load with true, and passes the layout to
        // RefreshDoneCallback.
        refreshableListFragment.listAdapter.reload(false, new RefreshDoneCallback((SwipeRefreshLayout) second));
    }
}
