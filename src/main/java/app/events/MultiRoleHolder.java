/*
 * One class implements many unrelated callback interfaces. The int kind picks the role, and the
 * two untyped slots, first and second, hold that role's collaborators, which each method casts
 * back. Each role's constructor fills the slots: a row-indexed barcode cell table, a bucket
 * registry of entry lists, a pair of codec handler-thread suppliers, a pager with a reusable inset
 * Rect, stack-trace trimming strategies, or a reused frame-info holder with a value. Every
 * interface method assumes the slots hold the types its role put there, so calling a method on an
 * instance built for another role hits a failed cast.
 */
package app.events;

import app.anim.FrameInfo;
import anr.AnrRecord;
import logging.ApmLogger;
import app.barcode.RowBounds;
import app.callbacks.MultiTypeCallback;
import app.carwash.WashTabPagerAdapter;
import app.chat.sync.ChatActionHandler;
import app.codec.AsyncBufferEnqueuer;
import app.codec.AsyncCodecAdapter;
import app.codec.AsyncCodecCallback;
import app.codec.CodecAdapterFactory;
import app.codec.CodecConfiguration;
import app.codec.HandlerThreadSupplier;
import app.codewords.BarcodeCell;
import app.collections.CompactMap;
import app.common.CameraInitException;
import app.common.ResponseLogger;
import app.core.DialogCallback;
import app.core.DialogHelper;
import app.core.Priority;
import app.core.SessionStore;
import app.crash.TrimmingStrategy;
import app.db.manager.DatabaseSession;
import app.diagnostics2.MetricsSession;
import app.errors.HandledRequestException;
import app.fab.FabSize;
import com.bumptech.glide.load.model.ModelLoader.LoadData;
import app.imaging.DecodeCallbacks;
import app.imaging.MarkableStream;
import app.insets.InsetsDispatch;
import app.insets.InsetsListener;
import app.insets.WindowInsetsState;
import com.bumptech.glide.load.Key;
import app.lambda.EventListenerWrapper;
import app.listeners.ActionListener;
import app.loader.CacheKey;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.loader.FetcherCallback;
import app.loader.RunReason;
import app.loader.SourceLoader;
import app.logging.Logger2;
import app.media.MediaFormatInfo;
import app.media.MimeTypeChecks;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.platform.DeviceInfo;
import app.pool.BitmapPool;
import app.queueing.SyncBufferEnqueuer;
import io.reactivex.disposables.Disposable;
import app.registry.RegistryEntry;
import runner.ReloadTask;
import screenloading.ScreenLoadingFeature;
import app.session.SessionListener;
import app.sessions.SessionTask;
import app.streams.ExceptionCatchingStream;
import app.support.FileCleaner;
import app.support.StartupCheck;
import app.text.TextChecks;
import app.traces.ExecutionTrace;
import app.ui.BaseFragment;
import app.util.ErrorLogger;
import app.loader.ValueHolder;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.os.HandlerThread;
import android.os.Trace;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.internal.measurement.RuleSetter;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.instabug.library.networkv2.RequestResponse;
import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.activity.SplashActivity;
import com.torlarel.app.model.BaseResponse2;
import com.torlarel.app.model.ClearCacheData;
import com.torlarel.app.model.Feature;
import com.torlarel.app.model.ReceiptData;
import com.torlarel.app.model.RouteInfo;
import com.torlarel.app.model.SpecialPreviewData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MultiRoleHolder implements ActionListener, Callback, CodecAdapterFactory, RuleSetter, DialogCallback,
        SessionListener, TrimmingStrategy, com.bumptech.glide.load.data.DataFetcher.DataCallback, InsetsListener, DecodeCallbacks, app.fab.FabSizeSpec {
    /** Selects which role this instance plays; the meaning of first and second depends on it. */
    public final int kind;
    /**
     * The primary collaborator of the current role: for example the RowBounds of the barcode
     * table, the Rect used for insets, the bucket-name list, or the response callback.
     */
    public Object first;
    /**
     * The secondary collaborator: for example the BarcodeCell array, the ViewPager, the bucket
     * map, or an active Disposable subscription.
     */
    public Object second;

    /**
     * Sets only kind, and both slots stay null until something assigns them. The char parameter
     * only selects this overload.
     */
    public MultiRoleHolder(char marker, int kind) {
        this.kind = kind;
    }

    private final void discardError(Call call, Throwable throwable) {}

    /**
     * Converts an absolute row to an array index by subtracting the minimum row; with minRow 3,
     * row 5 gives index 2. There is no range check, so callers index the cells array with the raw
     * result.
     */
    public int toIndex(int row) {
        return row - ((RowBounds) first).minRow;
    }

    /**
     * Subscribes at most once: a Disposable already in second is kept, so repeated calls don't
     * stack subscriptions. The lock is shared with unsubscribe, so the two can't interleave on the
     * slot.
     */
    public void subscribe() {
        synchronized (this) {
            Disposable subscription = (Disposable) second;
            second = subscription == null ? EventBusHolder.instance.subscribe(new EventListenerWrapper(1, this)) : subscription;
        }
    }

    /**
     * Disposes any active subscription and then clears the slot, so a later subscribe creates a
     * fresh subscription.
     */
    public void unsubscribe() {
        synchronized (this) {
            Disposable subscription = (Disposable) second;
            if (subscription != null) {
                subscription.dispose();
            }
            second = null;
        }
    }

    @Override
    public void onSuccess(Object result) {
        // Logs the response code and body, then parses the body as JSON and passes its "id" string
        // to the callback held in first.
        RequestResponse response = (RequestResponse) result;
        ErrorLogger.info("IBG-CR",
                ResponseLogger.logCode(response, new StringBuilder("ReportingAnrRequest Succeeded, Response code: "), "IBG-CR",
                "ReportingAnrRequest Succeeded, Response body: ").append(response.getResponseBody()).toString());
        // A null body is reported to the callback as a JSONException; a body that fails to parse
        // is logged and then reported to the callback as well.
        Object responseBody = response.getResponseBody();
        MultiTypeCallback callback = (MultiTypeCallback) first;
        try {
            if (responseBody != null) {
                // getString throws JSONException when "id" is missing, which falls into the catch.
                // The return stops the null-body failure below from also firing.
                callback.onSuccess(new JSONObject((String) response.getResponseBody()).getString("id"));
                return;
            }
            callback.onFailure(new JSONException("requestResponse.getResponseBody() returned null"));
        } catch (JSONException e) {
            ErrorLogger.error("IBG-CR", "Couldn't parse Anr request response.", e);
            callback.onFailure(e);
        }
    }

    @Override
    public void onError(Object error) {
        Throwable throwable = (Throwable) error;
        // Errors already marked as handled go straight to the callback. Any other error is first
        // logged under two tags, and the state file of the record in second is deleted before the
        // callback hears of it.
        boolean handled = throwable instanceof HandledRequestException;
        MultiTypeCallback callback = (MultiTypeCallback) first;
        if (handled) {
            callback.onFailure(throwable);
        } else {
            ErrorLogger.error("IBG-CR", "ReportingAnrRequest got error: ", throwable);
            ErrorLogger.error("AnrsService", "ReportingAnrRequest got error: ", throwable);
            FileCleaner.delete(((AnrRecord) second).stateFile(app.wrapper.AppContextProvider.getContext()));
            callback.onFailure(throwable);
        }
    }

    @Override
    public int measureFabHeight() {
        ExtendedFloatingActionButton button = (ExtendedFloatingActionButton) second;
        // This is the button's original layout height. -1 (MATCH_PARENT) means fill the parent. 0
        // or -2 (WRAP_CONTENT) falls back to the measured height of the view in first. Any other
        // value is an explicit pixel height and is returned as is.
        int heightSetting = app.fab.FabDimensions.originalHeight(button);
        View fallback = (ExtendedFloatingActionButton) ((FabSize) first).view;
        if (heightSetting == -1) {
            if (!(button.getParent() instanceof View)) {
                return fallback.getMeasuredHeight();
            }
            View parent = (View) button.getParent();
            ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
            // A parent that wraps its own height has no fixed height to fill, so the measured
            // height is used instead.
            if (layoutParams != null && layoutParams.height == -2) {
                return fallback.getMeasuredHeight();
            }
            int paddingTop = parent.getPaddingTop();
            int verticalPadding = parent.getPaddingBottom() + paddingTop;
            ViewGroup.MarginLayoutParams marginParams;
            int verticalMargin;
            if (button.getLayoutParams() instanceof ViewGroup.MarginLayoutParams
                    && (marginParams = (ViewGroup.MarginLayoutParams) button.getLayoutParams()) != null) {
                verticalMargin = marginParams.topMargin + marginParams.bottomMargin;
            } else {
                verticalMargin = 0;
            }
            // The fill height is the parent's height minus the button's vertical margins and the
            // parent's vertical padding; parent 200, margins 8+8 and padding 10+4 give 170.
            return parent.getHeight() - verticalMargin - verticalPadding;
        }
        if (heightSetting != 0 && heightSetting != -2) {
            return heightSetting;
        }
        return fallback.getMeasuredHeight();
    }

    @Override
    public int measureFabWidth() {
        View button = (ExtendedFloatingActionButton) second;
        // Unlike height, width always tries to fill the parent. It defers to the fallback size in
        // first only when there is no View parent or the parent wraps its width.
        boolean hasViewParent = button.getParent() instanceof View;
        FabSize fallback = (FabSize) first;
        if (!hasViewParent) {
            return fallback.measureFabWidth();
        }
        View parent = (View) button.getParent();
        ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
        if (layoutParams != null && layoutParams.width == -2) {
            return fallback.measureFabWidth();
        }
        int paddingLeft = parent.getPaddingLeft();
        int horizontalPadding = parent.getPaddingRight() + paddingLeft;
        ViewGroup.MarginLayoutParams marginParams;
        int horizontalMargin;
        if (button.getLayoutParams() instanceof ViewGroup.MarginLayoutParams
                && (marginParams = (ViewGroup.MarginLayoutParams) button.getLayoutParams()) != null) {
            horizontalMargin = marginParams.leftMargin + marginParams.rightMargin;
        } else {
            horizontalMargin = 0;
        }
        // For example, parent width 400, margins 16+16 and padding 0+8 give 360.
        return parent.getWidth() - horizontalMargin - horizontalPadding;
    }

    @Override
    public void onConfirm() {
        RouteInfo route = (SpecialPreviewData) first;
        // Only routes with a type are opened; the activity in second opens them as a feature at
        // secondary priority.
        if (route.getRouteType() != null) {
            Feature feature = new Feature(route);
            Priority priority = Priority.SECONDARY;
            ((NavigationBaseActivity) second).openFeature(feature, priority);
        }
    }

    @Override
    public int getCollapsedWidth() {
        // Collapsed width and height both come from the same collapsedSize call, so the two
        // collapsed dimensions are always equal.
        return app.fab.FabDimensions.collapsedSize((ExtendedFloatingActionButton) second);
    }

    @Override
    public void onLoadFailed(Exception exception) {
        SourceLoader loader = (SourceLoader) second;
        LoadData loadData = (LoadData) first;
        LoadData active = loader.activeLoad;
        // This is a reference check: the failure is forwarded only while the load in first is
        // still the loader's active load, so results from a superseded load are dropped.
        if (active != null && active == loadData) {
            SourceLoader currentLoader = (SourceLoader) second;
            LoadData currentLoad = (LoadData) first;
            FetcherCallback callback = currentLoader.callback;
            CacheKey originalKey = currentLoader.originalKey;
            com.bumptech.glide.load.data.DataFetcher fetcher = currentLoad.fetcher;
            // The failure is reported against the loader's original key, together with the
            // fetcher's data source.
            callback.onFetchFailed(originalKey, exception, fetcher, fetcher.getDataSource());
        }
    }

    @Override
    public void onDataReady(Object data) {
        SourceLoader loader = (SourceLoader) second;
        LoadData loadData = (LoadData) first;
        LoadData active = loader.activeLoad;
        // The same staleness guard as in onLoadFailed.
        if (active != null && active == loadData) {
            SourceLoader currentLoader = (SourceLoader) second;
            LoadData currentLoad = (LoadData) first;
            DiskCacheStrategy cacheStrategy = currentLoader.helper.cacheStrategy;
            // Non-null data that the cache strategy accepts for this data source is parked on the
            // loader, and the job is rescheduled onto the source service to handle it. Null or
            // non-cacheable data goes straight to onFetchReady under the source key.
            if (data != null && cacheStrategy.isDataCacheable(currentLoad.fetcher.getDataSource())) {
                currentLoader.pendingData = data;
                currentLoader.callback.reschedule(RunReason.SWITCH_TO_SOURCE_SERVICE);
            } else {
                FetcherCallback callback = currentLoader.callback;
                Key sourceKey = currentLoad.sourceKey;
                com.bumptech.glide.load.data.DataFetcher fetcher = currentLoad.fetcher;
                callback.onFetchReady(sourceKey, data, fetcher, fetcher.getDataSource(), currentLoader.originalKey);
            }
        }
    }

    public ArrayList readTraces(DatabaseSession session, Cursor cursor) {
        ArrayList list = new ArrayList<>();
        // A null cursor yields an empty list. The outer cursor is never closed here, so it stays
        // with the caller.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                ExecutionTrace trace = new ExecutionTrace();
                trace.id = cursor.getLong(cursor.getColumnIndex("trace_id"));
                trace.name = cursor.getString(cursor.getColumnIndex("name"));
                trace.startTime = cursor.getLong(cursor.getColumnIndex("start_time"));
                trace.duration = cursor.getLong(cursor.getColumnIndex("duration"));
                // The background flags are stored as ints, and only exactly 1 reads as true; 0, 2
                // or any other value reads as false.
                int startedOnBackground = cursor.getInt(cursor.getColumnIndex("started_on_background"));
                boolean endedOnBackground = true;
                trace.startedInBackground = startedOnBackground == 1;
                if (cursor.getInt(cursor.getColumnIndex("ended_on_background")) != 1) {
                    endedOnBackground = false;
                }
                trace.endedInBackground = endedOnBackground;
                // Attributes cost one extra query per trace, built by appending the numeric trace
                // id to the SQL.
                String sql = "select* from execution_traces_attributes where trace_id = " + trace.id;
                Cursor attributesCursor = null;
                try {
                    // If the attribute query fails, the error is logged to the logger in second
                    // and reported, but the trace is still added, just without attributes.
                    attributesCursor = session.query(sql, null);
                    if (attributesCursor != null) {
                        CompactMap attributes = new CompactMap(0);
                        while (attributesCursor.moveToNext()) {
                            attributes.put(attributesCursor.getString(attributesCursor.getColumnIndex("attribute_key")),
                                    attributesCursor.getString(attributesCursor.getColumnIndex("attribute_value")));
                        }
                        trace.attributes = attributes;
                    }
                } catch (Exception e) {
                    ((ApmLogger) second).logError("DB execution a sql failed: " + e.getMessage(), e);
                    Logger2.report(0, "DB execution a sql failed: " + e.getMessage(), e);
                } finally {
                    // Closing in finally releases the attribute cursor whether the query or the
                    // reads succeeded or threw.
                    if (attributesCursor != null) {
                        attributesCursor.close();
                    }
                }
                list.add(trace);
            }
        }
        return list;
    }

    @Override
    public WindowInsetsState onApplyInsets(View view, WindowInsetsState insets) {
        WindowInsetsState applied = InsetsDispatch.applyToView(view, insets);
        // Consumed insets are returned unchanged, and the children are not visited.
        if (applied.impl.isConsumed()) {
            return applied;
        }
        int left = applied.leftInset();
        Rect bounds = (Rect) first;
        // The Rect in first is reused across calls and starts as the pager's own insets.
        bounds.left = left;
        bounds.top = applied.topInset();
        bounds.right = applied.rightInset();
        bounds.bottom = applied.bottomInset();
        ViewGroup pager = (ViewPager) second;
        int childCount = pager.getChildCount();
        // Each child gets the same insets dispatched, and each side keeps the smallest value any
        // child returned. For example, a left inset of 24 with children returning 24 and 0 ends as
        // 0.
        for (int i = 0; i < childCount; i++) {
            WindowInsetsState childInsets = InsetsDispatch.dispatchToChild(pager.getChildAt(i), applied);
            bounds.left = Math.min(childInsets.leftInset(), bounds.left);
            bounds.top = Math.min(childInsets.topInset(), bounds.top);
            bounds.right = Math.min(childInsets.rightInset(), bounds.right);
            bounds.bottom = Math.min(childInsets.bottomInset(), bounds.bottom);
        }
        return applied.withInsets(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    @Override
    public int getCollapsedHeight() {
        return app.fab.FabDimensions.collapsedSize((ExtendedFloatingActionButton) second);
    }

    @Override
    public void onDecodeComplete(Bitmap bitmap, BitmapPool pool) {
        IOException exception = ((ExceptionCatchingStream) second).exception;
        // If the wrapped stream recorded an IOException while decoding, any bitmap goes back to
        // the pool for reuse. The IOException is then rethrown unchanged, even though the method
        // declares no checked exception.
        if (exception != null) {
            if (bitmap != null) {
                pool.put(bitmap);
            }
            throw sneakyThrow(exception);
        }
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        // Only kinds 7 and 8 react; every other kind ignores the failure.
        switch (kind) {
            case 7:
            case 8: // the codes receipts, as kind 7 the payments ones
                {
                    ReloadTask page = (ReloadTask) first; new app.runner.ListCallback(page.adapter, page.showLoading, page.loadCallback).onListReceived(null);
                    String message = throwable.getMessage();
                    // requireActivity throws IllegalStateException if the tabs fragment is no
                    // longer attached when the failure arrives.
                    DialogHelper.showErrorDialog(((WashTabPagerAdapter) second).tabsFragment.requireActivity(), message);
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (kind) {
            case 7:
            case 8:
                // An unsuccessful response ends the page with no items, as a failed call does.
                if (response.isSuccessful()) {
                    // The receipt items from the body's data are handed to the page's list
                    // callback, which a new ListCallback wraps for each call.
                    List<ReceiptData.Item> items = ((ReceiptData) ((BaseResponse2) response.body()).getData()).items;
                    ReloadTask page = (ReloadTask) first; new app.runner.ListCallback(page.adapter, page.showLoading, page.loadCallback).onListReceived(items);
                } else {
                    ReloadTask page = (ReloadTask) first; new app.runner.ListCallback(page.adapter, page.showLoading, page.loadCallback).onListReceived(null);
                }
                return;
            default:
                // For other kinds, a successful response whose data has actions.logout set to true
                // clears the whole session store, starts the splash activity and finishes the
                // current one. The dialog in first is dismissed after any successful response,
                // with or without logout, while a failed response leaves it showing.
                if (response.isSuccessful()) {
                    if (((ClearCacheData) response.body()).getData().getAsJsonObject("actions").get("logout").getAsBoolean()) {
                        SessionStore.clearAll();
                        androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) ((ChatActionHandler) second).target;
                        Intent intent = new Intent(fragment.requireContext(), SplashActivity.class);
                        fragment.startActivity(intent);
                        fragment.requireActivity().finish();
                    }
                    ((Dialog) first).dismiss();
                }
                return;
        }
    }

    @Override
    public void onObtainBounds() {
        MarkableStream stream = (MarkableStream) first;
        synchronized (stream) {
            // Sets the stream's mark limit to its current buffer length, holding the stream's own
            // monitor while writing.
            stream.markLimit = stream.buf.length;
        }
    }

    @Override
    public ViewGroup.LayoutParams createLayoutParams() {
        int heightSetting;
        // Width always fills the parent (-1). Height is the button's original height, except that
        // 0 becomes wrap-content (-2); for example, 56 stays 56.
        return new ViewGroup.LayoutParams(-1, (heightSetting = app.fab.FabDimensions.originalHeight((ExtendedFloatingActionButton) second)) == 0 ? -2 : heightSetting);
    }

    @Override
    public void onCancel() {}

    @Override
    public StackTraceElement[] trim(StackTraceElement[] elements) {
        // Traces of up to 1024 elements are returned as they are; a trace of 3000 goes on to
        // trimming.
        if (elements.length <= 1024) {
            return elements;
        }
        TrimmingStrategy[] strategies = (TrimmingStrategy[]) first;
        StackTraceElement[] trimmed = elements;
        // The loop runs exactly once and applies strategies[0] to the full trace, so an empty
        // strategies array throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 1; i++) {
            TrimmingStrategy strategy = strategies[i];
            if (trimmed.length <= 1024) {
                break;
            }
            trimmed = strategy.trim(elements);
        }
        // Still too long: hand over to the fallback strategy.
        return trimmed.length > 1024 ? ((com.bumptech.glide.load.data.l_2) second).p(trimmed) : trimmed;
    }

    @Override
    public void onCleared() {}

    public void set(Object value, String property) {
        // Each guard logs a warning and drops the call. This happens for a null or empty property,
        // a null value, an existing $clearAll operation, or a property already used by an earlier
        // operation.
        if (TextChecks.isNullOrEmpty(property)) {
            Log.w("Kd.b", "Attempting to perform operation $set with a null or empty string property, ignoring");
            return;
        }
        if (value == null) {
            Log.w("Kd.b", "Attempting to perform operation $set with null value for property " + property + ", ignoring");
            return;
        }
        JSONObject operations = (JSONObject) first;
        if (operations.has("$clearAll")) {
            Log.w("Kd.b", "This Identify already contains a $clearAll operation, ignoring operation $set");
            return;
        }
        HashSet usedProperties = (HashSet) second;
        if (usedProperties.contains(property)) {
            Log.w("Kd.b", "Already used property " + property + " in previous operation, ignoring operation $set");
            return;
        }
        try {
            // The $set object is created on first use. The property is recorded in second only
            // after the put succeeds, so set("a",1) followed by set("a",2) leaves {"a":1}.
            if (!operations.has("$set")) {
                operations.put("$set", new JSONObject());
            }
            operations.getJSONObject("$set").put(property, value);
            usedProperties.add(property);
        } catch (JSONException e) {
            Log.e("Kd.b", e.toString());
        }
    }

    @Override
    public AsyncCodecAdapter createAdapter(CodecConfiguration configuration) throws IOException {
        String codecName = configuration.codecInfo.name;
        AsyncCodecAdapter adapter = null;
        MediaCodec codec = null;
        try {
            int flags;
            Trace.beginSection("createCodec:" + codecName);
            codec = MediaCodec.createByCodecName(codecName);
            MediaFormatInfo format = configuration.format;
            int sdkInt = DeviceInfo.sdkInt;
            Object bufferEnqueuer;
            // Below API 34, or on 34 with a non-video format, an async enqueuer runs on the thread
            // from the supplier in second, with flags 0. From API 35 on, or for video on 34, a
            // synchronous enqueuer is used with flag 4.
            if (sdkInt < 34 || sdkInt < 35 && !MimeTypeChecks.isVideo(format.sampleMimeType)) {
                bufferEnqueuer = new AsyncBufferEnqueuer(codec, (HandlerThread) ((HandlerThreadSupplier) second).get());
                flags = 0;
            } else {
                bufferEnqueuer = new SyncBufferEnqueuer(codec);
                flags = 4;
            }
            // The codec callback thread always comes from the supplier in first, whichever
            // enqueuer was chosen.
            HandlerThread callbackThread = (HandlerThread) ((HandlerThreadSupplier) first).get();
            AsyncCodecAdapter created = new AsyncCodecAdapter();
            created.codec = codec;
            created.callback = new AsyncCodecCallback(callbackThread);
            created.bufferEnqueuer = bufferEnqueuer;
            created.state = 0;
            adapter = created;
            Trace.endSection();
            AsyncCodecAdapter.initialize(created, configuration.mediaFormat, configuration.surface, configuration.crypto, flags);
            return created;
        } catch (Exception e) {
            // Cleanup depends on how far construction got. If the adapter exists, the adapter is
            // released; otherwise a created codec is released directly. Either way the original
            // exception is rethrown.
            if (adapter == null) {
                if (codec != null) {
                    codec.release();
                }
            } else {
                adapter.release();
            }
            throw sneakyThrow(e);
        }
    }

    @Override
    public void onStreamError(IOException exception) {}

    @Override
    public String toString() {
        // Kind 21 dumps the barcode table one line per slot: the slot number, then the cell's row
        // and value, or blanks for an empty slot. For example, a cell with row 4 and value 17 in
        // slot 0 prints "  0:   4| 17". Other kinds use Object's default.
        switch (kind) {
            case 21:
                {
                    try (Formatter formatter = new Formatter()) {
                        BarcodeCell[] cells = (BarcodeCell[]) second;
                        int length = cells.length;
                        int row = 0;
                        for (int i = 0; i < length; i++) {
                            BarcodeCell cell = cells[i];
                            if (cell == null) {
                                formatter.format("%3d:    |   %n", Integer.valueOf(row));
                                row++;
                            } else {
                                formatter.format("%3d: %3d|%3d%n", Integer.valueOf(row), Integer.valueOf(cell.row),
                                        Integer.valueOf(cell.value));
                                row++;
                            }
                        }
                        return formatter.toString();
                    }
                }
            default:
                return super.toString();
        }
    }

    @Override
    public com.instabug.featuresrequest.ui.custom.n_2 u(com.google.android.gms.internal.measurement.RuleValue value) {
        com.instabug.featuresrequest.ui.custom.n_2 copy = ((com.instabug.featuresrequest.ui.custom.n_2) first).m0();
        String key = (String) second;
        copy.o0(key, value);
        ((HashMap) copy.e).put(key, Boolean.TRUE);
        return copy;
    }

    public BarcodeCell findNearby(int row) {
        BarcodeCell[] cells = (BarcodeCell[]) second;
        // The exact index is not range-checked, so a row outside the bounds throws. If the exact
        // slot is empty, the method probes alternately below and above at distances 1 to 4,
        // skipping indices outside the array. For index 5 it tries 4, 6, 3, 7, 2, 8, 1, 9 and
        // returns null if all are empty.
        BarcodeCell cell = cells[toIndex(row)];
        if (cell != null) {
            return cell;
        }
        for (int offset = 1; offset < 5; offset++) {
            int below = toIndex(row) - offset;
            if (below >= 0) {
                BarcodeCell nearby = cells[below];
                if (nearby != null) {
                    return nearby;
                }
            }
            int above = toIndex(row) + offset;
            if (above < cells.length) {
                BarcodeCell nearby = cells[above];
                if (nearby != null) {
                    return nearby;
                }
            }
        }
        return null;
    }

    /**
     * Bucket names in first are kept once each in insertion order, which fixes the scan order of
     * getResourceClasses. The map in second gets an empty list for each bucket on first request.
     * Both methods are synchronized, so the two collections stay in step.
     */
    public synchronized List getOrCreateBucket(String bucket) {
        if (!((ArrayList) first).contains(bucket)) {
            ((ArrayList) first).add(bucket);
        }
        List list = (List) ((HashMap) second).get(bucket);
        if (list == null) {
            list = new ArrayList<>();
            ((HashMap) second).put(bucket, list);
        }
        return list;
    }

    public synchronized ArrayList getResourceClasses(Class dataClass, Class resourceClass) {
        ArrayList list = new ArrayList<>();
        for (String bucket : (ArrayList<String>) first) {
            List entries = (List) ((HashMap) second).get(bucket);
            if (entries == null) {
                continue;
            }
            for (RegistryEntry entry : (List<RegistryEntry>) entries) {
                // An entry matches when its data class is the given data class or a supertype of
                // it, and its resource class is the requested one or a subtype. For example, an
                // Object entry matches an InputStream query. Each resource class is listed once,
                // in bucket order and then entry order.
                if (entry.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.resourceClass)
                        && !list.contains(entry.resourceClass)) {
                    list.add(entry.resourceClass);
                }
            }
        }
        return list;
    }

    /**
     * Ignores the frame info and returns the fixed value in second, so every interpolation yields
     * the same value.
     */
    public Object getValue(FrameInfo frameInfo) {
        return (ValueHolder) second;
    }

    public Object computeValue(float startFrame, float endFrame, Object startValue, Object endValue, float linearProgress,
            float interpolatedProgress, float overallProgress) {
        // The single FrameInfo in first is reused for every call and all seven fields are
        // overwritten, so the object given to getValue holds only the latest call's values.
        FrameInfo frameInfo = (FrameInfo) first;
        frameInfo.startFrame = startFrame;
        frameInfo.endFrame = endFrame;
        frameInfo.startValue = startValue;
        frameInfo.endValue = endValue;
        frameInfo.linearProgress = linearProgress;
        frameInfo.interpolatedProgress = interpolatedProgress;
        frameInfo.overallProgress = overallProgress;
        return getValue(frameInfo);
    }

    /**
     * Mind the argument order: second comes before first here.
     */
    public MultiRoleHolder(int kind, Object second, Object first, boolean flag) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    public MultiRoleHolder(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 3 holds the session in second and leaves first null.
     */
    public MultiRoleHolder(MetricsSession session) {
        kind = 3;
        second = session;
    }

    public MultiRoleHolder(LifecycleListener eventsHandler) {
        kind = 0;
        first = eventsHandler;
    }

    /**
     * Kind 22 runs the startup check as the last step of construction, after both slots are set.
     */
    public MultiRoleHolder(SessionTask task) {
        kind = 22;
        second = new ScreenLoadingFeature();
        first = task;
        StartupCheck.run();
    }

    /**
     * Kind 10 gets a fresh FrameInfo and no value. Every other kind gets the empty bucket list and
     * map used by getOrCreateBucket and getResourceClasses.
     */
    public MultiRoleHolder(int kind, byte variant) {
        this.kind = kind;
        switch (kind) {
            case 10:
                first = new FrameInfo(0);
                second = null;
                return;
            default:
                first = new ArrayList<>();
                second = new HashMap<>();
                return;
        }
    }

    /**
     * Kind 16 holds the strategy array by reference for trim, with the fallback in second.
     */
    public MultiRoleHolder(TrimmingStrategy[] strategies) {
        kind = 16;
        first = strategies;
        second = new com.bumptech.glide.load.data.l_2(6);
    }

    /**
     * The bounds are copied, and the cell array covers minRow to maxRow inclusive; rows 3 to 10
     * give 8 slots. If maxRow is less than minRow - 1, the size is negative and the array
     * allocation throws.
     */
    public MultiRoleHolder(RowBounds bounds) {
        kind = 21;
        first = new RowBounds(bounds);
        second = new BarcodeCell[bounds.maxRow - bounds.minRow + 1];
    }

    public MultiRoleHolder(ValueHolder value) {
        kind = 10;
        first = new FrameInfo(0);
        second = value;
    }

    public MultiRoleHolder(Context context, Object manager, LinkedHashSet set) throws CameraInitException {
        kind = 20;
        // The device surface manager (a supported-surface table per available camera, over the
        // given camera manager) is CameraX's public Camera2DeviceSurfaceManager.
        try {
            first = new androidx.camera.camera2.internal.Camera2DeviceSurfaceManager(context, manager, set);
        } catch (androidx.camera.core.CameraUnavailableException e) {
            // Wraps the camera-unavailable failure in the app's checked exception, keeping it as
            // the cause.
            throw new CameraInitException("Failed to create the camera surface manager", e);
        }
        second = null;
    }

    /**
     * Kind 9 uses two suppliers for the same id: the one in first feeds codec callbacks, and the
     * one in second feeds the async buffer enqueuer in createAdapter.
     */
    public MultiRoleHolder(int id) {
        kind = 9;
        HandlerThreadSupplier callbackThreads = new HandlerThreadSupplier(id, 0);
        HandlerThreadSupplier queueingThreads = new HandlerThreadSupplier(id, 1);
        first = callbackThreads;
        second = queueingThreads;
    }

    /**
     * Kind 18 keeps the pager in second and a reusable Rect in first for onApplyInsets.
     */
    public MultiRoleHolder(ViewPager pager) {
        kind = 18;
        second = pager;
        first = new Rect();
    }

    /** Throws a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** The execution traces of an APM cursor (execution_traces rows), by name. */
    public java.util.ArrayList readExecutionTraces(app.db.manager.DatabaseSession database, android.database.Cursor cursor) {
        java.util.ArrayList traces = new java.util.ArrayList();
        // The column index is looked up once, and a cursor without a name column gives every trace
        // a null name. Unlike readTraces, this needs a non-null cursor and reads no attributes.
        int nameColumn = cursor.getColumnIndex("name");
        while (cursor.moveToNext()) {
            traces.add(new apmmodel.ExecutionTrace(nameColumn >= 0 ? cursor.getString(nameColumn) : null));
        }
        return traces;
    }
}
