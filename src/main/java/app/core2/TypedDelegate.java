/*
 * A single delegate class implements many unrelated listener and callback interfaces, and each
 * instance is configured by an int kind plus an untyped payload. Most methods cast the payload to
 * the type they need and forward to it, so a method only works on an instance built with the
 * matching payload; any other payload throws ClassCastException. The constructors choose that
 * pairing: kind 18 holds a content provider client that queryFonts and close use, and kind 26
 * wraps a ContentInfo. Kind 8 holds ANR capabilities for loadExitReasons, and kind 4 holds a map
 * that putCacheControl edits. For barcode work the payload is a BitGrid: findFinderPattern scans
 * it row by row, and averageModuleSize measures edges through estimateSideLength and
 * measureEdgeDistance.
 */
package app.core2;

import android.app.ApplicationExitInfo;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ContentProviderClient;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.Window;

import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.internal.TargetConfig;
import androidx.lifecycle.X_2;

import anr.AnrRecord;
import anr.capabilities.AnrCapabilities;
import anr.capabilities.DefaultAnrCapabilities;
import anr.exits.ExitInfoWrapper;
import anr.exits.ExitReasonLoader;
import anr.exits.ExitReasons;
import anr.exits.ExitRecord;
import anr.exits.ExitRecordSource;
import anr.storage.AnrStorage;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import app.accessibility.LegacyDelegate;
import app.accessibility.OreoDelegate;
import network.ActionListener;
import app.analytics.ItemListener;
import app.analytics.connector.DefaultAnalyticsLogger;
import app.animation.AnimationParser;
import app.animation.AnimationResult;
import app.apm.SessionHandler;
import app.barcode.NotFoundException;
import app.barcode.bits.BitGrid;
import app.barcode.detector.Pattern;
import app.barcode.detector.PatternFinder;
import app.barcode.detector.PatternPoint;
import app.binding.BindingCallback;
import app.bridge.StoreMapFragment;
import app.bugstate.StateCache;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.impl.Config;
import app.collections.ArrayLists;
import app.collections.CollectionsExt;
import app.collections.IterablesKt;
import app.compat.CompatDelegate;
import app.concurrent2.IoExecutor;
import app.config.ConfigHolder;
import app.core.DialogHelper;
import app.core.Screen;
import app.coroutines.Coroutines;
import reports.CrashReport;
import app.crash.UploadState;
import app.crash.db.CrashStore;
import support.CrashFiles;
import app.diagnostics2.CharCodes;
import app.diagnostics2.CharState;
import app.diagnostics2.FailureCallback;
import app.diagnostics2.FailureCallback;
import app.camera.CompositeHandler;
import app.util.GeometryUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.events.LifecycleListener;
import app.logging.Logger;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import app.navigation.ToolbarListener;
import prefs.PrefDelegate;
import app.reflect.ClickHandler;
import app.reflect.InstanceAllocator;
import kotlin.reflect.KProperty;
import app.replies.ReplyStore;
import app.telemetry.Report;
import app.support.InstabugBackgroundTask;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import app.timer.CountdownTimer;
import app.timer.TimerCallback;
import app.trace.TraceParser;
import lang.Pair2;
import app.util.ErrorLogger;
import settings2.FeatureFlags;
import app.util.MetadataProvider;
import app.util.ResultReporter;
import app.util.StateEnricher;
import app.util.SystemServices;
import app.util.TextTrimmer;
import app.validation.KeyValidator;
import app.views.ViewCallback;
import app.wrapper.StringKey;

import com.instabug.apm.APMPlugin;
import com.instabug.bug.invocation.invocationdialog.InstabugDialogActivity;
import com.instabug.library.model.State$Action;
import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.fragment.ActionCallback;
import com.torlarel.app.fragment.DealsFeedFragment;
import com.torlarel.app.fragment.DismissDialogCoroutine;
import com.torlarel.app.fragment.LoyaltyCardFragment;

import instabug.util.ReportMetadata;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Shared implementation of several callbacks; kind selects the behaviour where they overlap.
public class TypedDelegate implements ToolbarListener, FailureCallback, ClickHandler, ItemListener, ActionListener, LifecycleListener, OnCompleteListener, BindingCallback, com.instabug.library.core.plugin.b_2, ActionCallback, Callback, ViewCallback, MenuPresenter.Callback {
    /**
     * Set once by every constructor; toString, onStateBuilt and the int-only constructor branch on
     * it.
     */
    public final int kind;
    /**
     * What this holds depends on the constructor, and onTypefaceRetrieved can replace it later, so
     * every cast below relies on how the instance was created.
     */
    public Object payload;

    public TypedDelegate(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }


    /**
     * Only kind is assigned here; payload stays null unless a later call such as
     * onTypefaceRetrieved sets it.
     */
    public TypedDelegate(int kind, boolean payload) {
        this.kind = kind;
    }

    public TypedDelegate(Object payload, int kind, Object owner) {
        this.kind = kind;
        this.payload = payload;
    }

    public TypedDelegate(Context context, Uri uri) {
        kind = 18;
        // The Android API returns null when no provider matches the uri, which is why close and
        // queryFonts both check for a null client.
        payload = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) payload;
    }

    /**
     * These accessors and getContentInfo are only valid on a kind-26 instance, where the payload
     * is the wrapped ContentInfo.
     */
    @Override
    public int getSource() {
        return ((ContentInfo) payload).getSource();
    }

    @Override
    public ClipData getClip() {
        return ((ContentInfo) payload).getClip();
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) payload).getFlags();
    }

    @Override
    public String toString() {
        // Kind 26 prints the wrapped ContentInfo inside "ContentInfoCompat{...}"; every other kind
        // falls back to Object.toString.
        switch (kind) {
            case 26:
                return "ContentInfoCompat{" + ((ContentInfo) payload) + "}";
            default:
                return super.toString();
        }
    }

    public TypedDelegate(ContentInfo payload) {
        kind = 26;
        if (payload == null) {
            // Throwing null raises a NullPointerException, so a null ContentInfo is rejected
            // before it is stored.
            throw null;
        }
        this.payload = (ContentInfo) payload;
    }

    public static TypedDelegate ofChar(String string) {
        // Only a string of exactly one character is mapped through CharCodes; null, empty or
        // longer input gives UNINITIALIZED. For example "A" maps CharCodes.forChar('A'), while
        // "AB" gives UNINITIALIZED.
        CharState charCode = !TextUtils.isEmpty(string) && string.length() <= 1 ? CharCodes.forChar(string.charAt(0)) : CharState.UNINITIALIZED;
        return new TypedDelegate(6, charCode);
    }

    /**
     * Measures the run pattern from first toward sec and again from sec toward first, then turns
     * the lengths into one module size. With lengths 70 and 84 the result is 154 / 14 = 11. If one
     * side is NaN, the other is divided by 7 alone; if both are NaN, NaN is returned.
     */
    public float averageModuleSize(PatternPoint first, PatternPoint sec) {
        int startX = (int) first.x;
        int startY = (int) first.y;
        int endX = (int) sec.x;
        int endY = (int) sec.y;
        // The float coordinates are truncated to whole grid cells before measuring.
        float moduleSizeOne = estimateSideLength(startX, startY, endX, endY);

        startX = (int) sec.x;
        startY = (int) sec.y;
        endX = (int) first.x;
        endY = (int) first.y;
        float moduleSizeTwo = estimateSideLength(startX, startY, endX, endY);
        if (Float.isNaN(moduleSizeOne)) {
            return moduleSizeTwo / 7.0f;
        }
        if (Float.isNaN(moduleSizeTwo)) {
            return moduleSizeOne / 7.0f;
        }
        return (moduleSizeOne + moduleSizeTwo) / 14.0f;
    }

    public AccessibilityNodeInfoCompat getItemAt(int position) {
        return null;
    }

    public Pattern findFinderPattern(float up, float lo, int width, int pos) throws NotFoundException {
        // The search window is the centre (width, pos) plus or minus up * lo, clipped to the grid.
        // With up = 4, lo = 5 and width = 100, halfSkip is 20 and the columns are 80..120. If the
        // clipped window is narrower or shorter than 3 * up, NotFoundException is thrown
        // immediately.
        int halfSkip = (int) (up * lo);
        int minX = Math.max(0, width - halfSkip);
        BitGrid bitMatrix = (BitGrid) payload;
        int maxX = Math.min(bitMatrix.width - 1, width + halfSkip);
        if (maxX - minX < up * 3) {
            throw NotFoundException.INSTANCE;
        }
        int startY = Math.max(0, pos - halfSkip);
        bitMatrix = (BitGrid) payload;
        int maxY = Math.min(bitMatrix.height - 1, pos + halfSkip);
        if (maxY - startY < up * 3) {
            throw NotFoundException.INSTANCE;
        }
        // The finder gets the clipped window's origin, size and the up value, and its
        // matchesRatios and checkCenter judge each three-run window found below.
        PatternFinder patternFinder = new PatternFinder((BitGrid) payload, minX, startY, maxX - minX, maxY - startY, up);
        int scanStartX = patternFinder.startX;
        int scanEndX = patternFinder.width + scanStartX;
        int scanHeight = patternFinder.height;
        int middleRow = scanHeight / 2 + patternFinder.startY;
        int[] stateCount = new int[3];
        Pattern pattern;
        // scan rows outward from the middle, alternating below and above
        for (int rowIndex = 0; rowIndex < scanHeight; rowIndex++) {
            // Rows are visited outward from the middle: rowIndex 0, 1, 2, 3, 4 give offsets 0, -1,
            // +1, -2, +2. This way rows near the centre are tried first.
            int row = ((rowIndex & 1) == 0 ? (rowIndex + 1) / 2 : -((rowIndex + 1) / 2)) + middleRow;
            // Counts restart for every row, so windows never span two rows.
            stateCount[0] = 0;
            stateCount[1] = 0;
            stateCount[2] = 0;
            int column = scanStartX;
            BitGrid grid;
            // Unset cells at the start of the row are skipped, so counting always begins on a set
            // cell or at the window's end.
            while (true) {
                grid = patternFinder.matrix;
                if (column >= scanEndX || grid.get(column, row)) {
                    break;
                }
                column++;
            }
            // State 0 counts unset cells before a set run (zero for the first run, since scanning
            // starts on a set cell), state 1 counts the set run, and state 2 counts the unset run
            // after it. For the cells 1 1 1 0 0 0 1, the final set cell closes the window [0, 3,
            // 3] and it is tested.
            int currentState = 0;
            for (; column < scanEndX; column++) {
                if (grid.get(column, row)) {
                    if (currentState == 1) {
                        stateCount[1]++;
                    } else if (currentState == 2) {
                        if (patternFinder.matchesRatios(stateCount)) {
                            pattern = patternFinder.checkCenter(row, column, stateCount);
                            if (pattern != null) {
                                return pattern;
                            }
                        }
                        // After a rejected window, the trailing unset run becomes the leading one
                        // and counting restarts with the current set cell as a set run of length
                        // 1.
                        stateCount[0] = stateCount[2];
                        stateCount[1] = 1;
                        stateCount[2] = 0;
                        currentState = 1;
                    } else {
                        currentState++;
                        stateCount[currentState]++;
                    }
                } else {
                    if (currentState == 1) {
                        currentState++;
                    }
                    stateCount[currentState]++;
                }
            }
            // The row's end also closes a window, so a pattern touching the right edge is tested
            // at column scanEndX.
            if (patternFinder.matchesRatios(stateCount)) {
                pattern = patternFinder.checkCenter(row, scanEndX, stateCount);
                if (pattern != null) {
                    return pattern;
                }
            }
        }
        // If no row returned a pattern directly, the first entry of the finder's candidates list
        // is used; an empty list means nothing was found.
        ArrayList candidates = patternFinder.candidates;
        if (candidates.isEmpty()) {
            throw NotFoundException.INSTANCE;
        }
        pattern = (Pattern) candidates.get(0);
        return pattern;
    }

    public AccessibilityNodeInfoCompat getDefaultItem(int position) {
        return null;
    }

    public AnimationResult parseAnimation(Context context, String donor, InputStream animation, String does, String decides) throws IOException {
        // A missing content type is treated as plain JSON, so only the name checks can still
        // select zip or gzip.
        if (does == null) {
            does = "application/json";
        }

        // The payload must be the AnimationCache that writes temporary files and supplies the
        // cache directory.
        AnimationCache cache = (AnimationCache) payload;
        ArchiveType archiveType;
        AnimationResult composition;
        // The format comes from the content type or from the donor name with any query string cut
        // off. For example "anim.lottie?v=2" is checked as "anim.lottie" and read as a zip; ".tgs"
        // selects gzip; anything else is parsed as JSON.
        if (does.contains("application/zip") || does.contains("application/x-zip") || does.contains("application/x-zip-compressed")
                || donor.split("\\?")[0].endsWith(".lottie")) {
            Logger.trace();
            archiveType = ArchiveType.ZIP;
            // With decides present, the stream is first written to a temp file and parsed from
            // there with donor as the key. Without it, the stream is parsed directly with a null
            // key and nothing is cached.
            if (decides != null) {
                File temp = cache.writeTempFile(donor, animation, archiveType);
                composition = AnimationParser.fromZip(context, new ZipInputStream(new FileInputStream(temp)), donor);
            } else {
                composition = AnimationParser.fromZip(context, new ZipInputStream(animation), null);
            }
        } else if (does.contains("application/gzip") || does.contains("application/x-gzip") || donor.split("\\?")[0]
                .endsWith(".tgs")) {
            Logger.trace();
            archiveType = ArchiveType.GZIP;
            if (decides != null) {
                File temp = cache.writeTempFile(donor, animation, archiveType);
                composition = AnimationParser.fromJson(new GZIPInputStream(new FileInputStream(temp)), donor);
            } else {
                composition = AnimationParser.fromJson(new GZIPInputStream(animation), null);
            }
        } else {
            Logger.trace();
            archiveType = ArchiveType.JSON;
            if (decides != null) {
                File temp = cache.writeTempFile(donor, animation, archiveType);
                composition = AnimationParser.fromJson(new FileInputStream(temp.getAbsolutePath()), donor);
            } else {
                composition = AnimationParser.fromJson(animation, null);
            }
        }
        // Renaming only happens when caching was requested and parsing produced a value. Every
        // ".temp" in the temp file's absolute path is removed to form the final path. A failed
        // rename only logs a warning, and the composition is still returned.
        if (decides != null && composition.value != null) {
            String filename = AnimationCache.cacheFileName(donor, archiveType, true);
            File file = new File(cache.cacheDir(), filename);
            String finalPath = file.getAbsolutePath().replace(".temp", "");
            File finalFile = new File(finalPath);
            boolean renamed = file.renameTo(finalFile);
            finalFile.toString();
            Logger.trace();
            if (!renamed) {
                Logger.warning("Unable to rename cache file " + file.getAbsolutePath() + " to " + finalFile.getAbsolutePath()
                        + ".");
            }
        }

        return composition;
    }

    @Override
    public void markAttachmentsReady(Object payload) {
        // The report's in-memory state, its crash_state database column and its state file all
        // move to ATTACHMENTS_READY_TO_BE_UPLOADED.
        Boolean isBugReport = (Boolean) payload;
        UploadState nextState = UploadState.ATTACHMENTS_READY_TO_BE_UPLOADED;
        CrashReport crashReport = (CrashReport) this.payload;
        crashReport.state = nextState;
        ContentValues crashValues = new ContentValues();
        crashValues.put("crash_state", nextState.name());
        String crashId = crashReport.id;
        // The database row is keyed by id, so a report without an id is updated only in memory and
        // in its state file.
        if (crashId != null) {
            CrashStore.update(crashId, crashValues);
        }
        // A JSONException while writing the state file is swallowed, so the in-memory and database
        // changes stay in place.
        try {
            CrashFiles.writeState(crashReport);
        } catch (JSONException e) {
        }
    }

    /**
     * Every accessibility action is reported as not handled.
     */
    public boolean onPerformAction(int id, int action, Bundle args) {
        return false;
    }

    public void setFieldValue(StringKey key, String value) {
        // The payload's CompositeHandler value is the HashMap that stores field values by
        // StringKey.
        CompositeHandler compositeHandler = (CompositeHandler) payload;
        KeyValidator.validate(key);
        HashMap values = (HashMap) compositeHandler.value;
        // A charLimit of -1 or lower means no limit. Otherwise an overlong value is trimmed with a
        // warning that says "title" when the limit is 35 and "description" for any other limit.
        // For example, a 40-character value with limit 35 is trimmed by TextTrimmer.trim(35,
        // value).
        if (key.charLimit() > -1 && value.length() > key.charLimit()) {
            Log.w("INSTABUG", "The max " + (key.charLimit() == 35 ? "title" : "description") + " length is " + key.charLimit() + ". Any extra characters will be trimmed.");
            value = TextTrimmer.trim(key.charLimit(), value);
        }
        values.put(key, value);
    }

    public void putCacheControl(String cacheControl) {
        // The key is stored lower-cased as "cache-control", and a new one-element list replaces
        // any list already under that key.
        String cacheControlKey = "Cache-Control".toLowerCase(Locale.ROOT);
        ArrayList values = ArrayLists.of(new String[]{cacheControl});
        ((LinkedHashMap) payload).put(cacheControlKey, values);
    }

    public float measureEdgeDistance(int startX, int startY, int endX, int endY) {
        boolean encounter;
        // For lines steeper than 45 degrees the axes are swapped, so x is always the axis that
        // advances by one cell per step.
        boolean steep = Math.abs(endY - startY) > Math.abs(endX - startX);
        if (steep) {
            int temp = startX;
            startX = startY;
            startY = temp;
            temp = endX;
            endX = endY;
            endY = temp;
        }
        int dx = Math.abs(endX - startX);
        int dy = Math.abs(endY - startY);
        // This is Bresenham stepping. From (0,0) to (4,2), dx = 4, dy = 2 and error starts at -2,
        // so the visited cells are (0,0), (1,0), (2,1), (3,1), (4,2).
        int error = -dx / 2;
        int ystep = startY < endY ? 1 : -1;
        int xstep = startX < endX ? 1 : -1;
        int state = 0;
        int end = endX + xstep;
        int x = startX;
        int y = startY;
        while (x != end) {
            int realX;
            int realY;
            if (steep) {
                realX = y;
            } else {
                realX = x;
            }
            if (steep) {
                realY = x;
            } else {
                realY = y;
            }
            // The cell is checked against what the current state waits for: state 0 waits for an
            // unset cell, state 1 for a set cell, and state 2 for an unset cell again. The third
            // match returns the distance from the start, so the result spans a set, unset and set
            // run.
            encounter = (state == 1) == ((BitGrid) payload).get(realX, realY);
            if (encounter) {
                if (state == 2) {
                    return GeometryUtils.distance(x, y, startX, startY);
                }
                state++;
            }
            if ((error = error + dy) > 0) {
                // Stopping once y has reached endY keeps the walk from stepping past the end row.
                if (y == endY) {
                    break;
                }
                y += ystep;
                error -= dx;
            }
            x += xstep;
        }
        // If the line ends while still inside the last set run, the distance reaches one step past
        // the end. If fewer runs were seen, NaN tells callers such as averageModuleSize to ignore
        // this direction.
        if (!(state == 2)) {
            return Float.NaN;
        }
        return GeometryUtils.distance(end, endY, startX, startY);
    }

    /**
     * Measures from start toward end, then from start in the mirrored direction start - (end -
     * start), and adds both lengths.
     */
    public float estimateSideLength(int startX, int startY, int endX, int endY) {
        float moduleSize = measureEdgeDistance(startX, startY, endX, endY);
        float scale = 1.0f;
        float length;
        // A mirrored point outside the grid is pulled back to the edge, and the other axis is
        // shortened by the same fraction. For example, start (10,50) and end (30,70) mirror to x =
        // -10, which gives a factor of 10 / 20 = 0.5; the point becomes (0, 40).
        int diffX = startX - (endX - startX);
        if (diffX < 0) {
            length = (float) startX / ((float) (startX - diffX));
            diffX = 0;
        } else if (diffX >= ((BitGrid) payload).width) {
            length = (float) (((BitGrid) payload).width - 1 - startX) / ((float) (diffX - startX));
            diffX = ((BitGrid) payload).width - 1;
        } else {
            length = 1.0f;
        }
        int diffY = (int) (((float) startY) - (((float) (endY - startY)) * length));
        if (diffY < 0) {
            scale = ((float) startY) / ((float) (startY - diffY));
            diffY = 0;
        } else if (diffY >= ((BitGrid) payload).height) {
            scale = (float) (((BitGrid) payload).height - 1 - startY) / ((float) (diffY - startY));
            diffY = ((BitGrid) payload).height - 1;
        }
        diffX = (int) (((float) startX) + (scale * ((float) (diffX - startX))));
        // One is subtracted because the start cell is counted in both directions.
        return (measureEdgeDistance(startX, startY, diffX, diffY) + moduleSize) - 1.0f;
    }

    /**
     * The item is only cast, so anything other than a CrashReport throws ClassCastException and
     * nothing else happens.
     */
    @Override
    public void onItemBound(Object item) {
        CrashReport report = (CrashReport) item;
    }

    @Override
    public void onStateBuilt(Object state) {
        // Only kind 16 handles this callback. Other kinds end in an exception: a
        // NullPointerException for a null state, ClassCastException otherwise.
        switch (kind) {
            case 16: {
                State$Action action = (State$Action) state;
                CountdownTimer timer = (CountdownTimer) payload;
                timer.pendingCount--;
                // The timer keeps its callback weakly, so get() may return null once the callback
                // has been collected. That null is still passed to dispatchFinished.
                Reference weakTimerCallback = (WeakReference) timer.callbackRef;
                if (weakTimerCallback != null) {
                    CountdownTimer.dispatchFinished(timer, (TimerCallback) weakTimerCallback.get());
                }
                ErrorLogger.log("IBG-BR", "State Building finished action");
                // The shared cached state is cleared after each finished build.
                StateCache.current = null;
                return;
            }
            default:
                if (state == null) {
                    SessionHandler sessionHandler = (SessionHandler) ((APMPlugin) payload).sessionHandler;
                    throw null;
                }
                throw new ClassCastException();
        }
    }

    /**
     * The payload is a StoreMapFragment, and the back press goes through its activity's dispatcher
     * so that registered back callbacks run.
     */
    @Override
    public void onBack() {
        ((StoreMapFragment) payload).requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Kind 8 keeps only the capabilities provider, and a null provider throws
     * NullPointerException. loadExitReasons later casts it to DefaultAnrCapabilities, so that
     * implementation has to be the one passed here.
     */
    public TypedDelegate(AnrCapabilities configurationsProvider, ExitReasonLoader loader) {
        kind = 8;
        if (configurationsProvider != null) {
            payload = configurationsProvider;
            return;
        }
        throw new NullPointerException();
    }

    @Override
    public Object createInstance() {
        // The payload is the Class to instantiate. Any failure from the allocator is rethrown as a
        // RuntimeException that names the type.
        Class realType = (Class) payload;
        try {
            return InstanceAllocator.INSTANCE.newInstance(realType);
        } catch (Exception e) {
            throw new RuntimeException("Unable to create instance of " + realType + ". Registering an InstanceCreator"
                    + " or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
        }
    }

    public TypedDelegate(ConfigHolder holder) {
        kind = 4;
        Map values = holder.values;
        // Each value goes through CollectionsExt.toMutableList into a new LinkedHashMap that keeps
        // the holder's iteration order. putCacheControl later edits this map, not holder.values.
        Map m = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) values.entrySet()) {
            m.put(entry.getKey(), CollectionsExt.toMutableList((Collection) entry.getValue()));
        }
        payload = m;
    }

    @Override
    public void close() {
        // Null when the kind-18 constructor found no provider, in which case there is nothing to
        // release.
        ContentProviderClient client = (ContentProviderClient) payload;
        if (client != null) {
            client.release();
        }
    }

    public TypedDelegate(int kind) {
        this.kind = kind;
        // Kind 5 gets a CompositeHandler, and kind 27 gets an accessibility delegate chosen by API
        // level 26. Every other kind builds a CameraX options bundle aimed at ImageAnalysis.
        switch (kind) {
            case 5: {
                payload = new CompositeHandler(5);
                break;
            }
            case 27: {
                if (Build.VERSION.SDK_INT >= 26) {
                    payload = new OreoDelegate(this);
                } else {
                    payload = new LegacyDelegate(this);
                }
                break;
            }
            default:
                MutableOptionsBundle options = MutableOptionsBundle.create();
                this.payload = options;
                Config.Option targetClassOption = TargetConfig.OPTION_TARGET_CLASS;
                Object oldValue;
                try {
                    // retrieveOption throws IllegalArgumentException for an absent option, and
                    // this code treats that the same as no value.
                    oldValue = options.retrieveOption(targetClassOption);
                } catch (IllegalArgumentException e) {
                    oldValue = null;
                }
                Class<?> oldClass = (Class<?>) oldValue;

                // A target class that was already set must be ImageAnalysis. Any other class fails
                // rather than being overwritten.
                if (oldClass != null && !oldClass.equals(ImageAnalysis.class)) {
                    throw new IllegalArgumentException(
                            "Invalid target class configuration for " + this + ": "
                                    + oldClass);
                }

                ((MutableOptionsBundle) this.payload).insertOption(TargetConfig.OPTION_TARGET_CLASS,
                        ImageAnalysis.class);

                Config.Option targetNameOption = TargetConfig.OPTION_TARGET_NAME;
                Object oldName;
                try {
                    oldName = ((MutableOptionsBundle) this.payload).retrieveOption(
                            targetNameOption);
                } catch (IllegalArgumentException e) {
                    oldName = null;
                }
                // A name is only generated when none exists, in the form "<ImageAnalysis canonical
                // name>-<random UUID>".
                if (oldName == null) {
                    String targetName = ImageAnalysis.class.getCanonicalName() + "-" + UUID.randomUUID();
                    ((MutableOptionsBundle) this.payload).insertOption(TargetConfig.OPTION_TARGET_NAME, targetName);
                }
        }
    }
    /**
     * The progress dialog is created before the work starts and handed to DismissDialogCoroutine,
     * launched with the scope returned by X_2.h(fragment).
     */
    @Override
    public void onConfirm() {
        LoyaltyCardFragment fragment = (LoyaltyCardFragment) payload;
        Dialog dialog = DialogHelper.createProgressDialog(fragment.requireContext());
        Coroutines.launch(X_2.h(fragment), null, null, new DismissDialogCoroutine(fragment, dialog, null), 3);
    }

    @Override
    public void onCloseMenu(MenuBuilder menuItem, boolean active) {
        ((CompatDelegate) payload).closeMenu(menuItem);
    }
    @Override
    public void onPause() {
    }
    /**
     * The bundle goes to the analytics logger with the fixed origin "clx" and event name "_ae".
     */
    @Override
    public void logAppEvent(Bundle payload) {
        ((DefaultAnalyticsLogger) this.payload).logEvent("clx", "_ae", payload);
    }
    /**
     * Without a client this returns null. Otherwise the selectionArgs bind the single "query = ?"
     * placeholder, and a RemoteException is logged and also yields null.
     */
    @Override
    public Cursor queryFonts(Uri uri, String[] projection, String[] selectionArgs) {
        ContentProviderClient client = (ContentProviderClient) payload;
        if (client == null) {
            return null;
        }
        Cursor cursor = null;
        try {
            cursor = client.query(uri, projection,
                    "query = ?", selectionArgs, null, null);
        } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
        }
        return cursor;
    }
    @Override
    public void onClose() {
    }
    @Override
    public void onSearch() {
    }
    /**
     * The payload is another FailureCallback, which receives all five arguments unchanged.
     */
    @Override
    public void onFailure(String c, int endPoint, IOException body, byte[] action, Map endpoint) {
        ((FailureCallback) payload).onFailure(c, endPoint, body, action, endpoint);
    }
    @Override
    public void onDelete() {
    }
    @Override
    public void onShare() {
    }
    public void onEvent(int event, AccessibilityNodeInfoCompat action, String endpoint, Bundle user) {
    }
    /**
     * The fragment's activity must be a NavigationBaseActivity, because it is cast before opening
     * the store filters screen.
     */
    @Override
    public void onEdit() {
        ((NavigationBaseActivity) ((StoreMapFragment) payload).requireActivity()).openScreen(Screen.STORE_FILTERS);
    }
    @Override
    public void w(Uri uri, String... args) {
        // The payload is the Context that starts the dialog activity. The pending-reply task is
        // only queued when REPLIES is enabled, the user requirement is met and at least one
        // message is pending.
        Context context = (Context) payload;
        context.startActivity(InstabugDialogActivity.M(context, null, null, null, true));
        if (FeatureFlags.isEnabled("REPLIES") && (!FeatureFlags.requiresIdentity() || FeatureFlags.currentUser() != null)) {
            if (ReplyStore.pendingMessages().size() > 0) {
                IoExecutor.execute(new InstabugBackgroundTask(10));
            }
        }
    }
    @Override
    public void onError(IOException error) { }
    /**
     * Each completed task releases one count of the latch, so a thread waiting on it resumes when
     * the count reaches zero.
     */
    @Override
    public void onComplete(Task result) {
        ((CountDownLatch) payload).countDown();
    }
    /**
     * The refresh indicator stops on success here and on failure below, so the pull-to-refresh
     * never stays spinning.
     */
    @Override
    public void onResponse(Call call, Response response) {
        ((DealsFeedFragment) payload).refreshLayout.setRefreshing(false);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        ((DealsFeedFragment) payload).refreshLayout.setRefreshing(false);
    }
    /**
     * The window callback, if any, is notified with the opened menu. The method returns true
     * whether or not a callback exists.
     */
    @Override
    public boolean onOpenSubMenu(MenuBuilder menu) {
        Window.Callback cb = ((CompatDelegate) payload).window.getCallback();
        if (cb != null) {
            cb.onMenuOpened(108, menu);
        }
        return true;
    }
    public List loadExitReasons(ExitRecordSource source, Context context) {
        DefaultAnrCapabilities capabilities = (DefaultAnrCapabilities) payload;
        KProperty[] properties = DefaultAnrCapabilities.properties;
        KProperty lastMigrationProperty = properties[1];
        PrefDelegate lastMigrationTime = capabilities.lastEarlyAnrMigrationDelegate;
        // A stored migration time of 0 marks the first run; it is logged and decides which source
        // is read below.
        boolean firstMigration = ((Number) lastMigrationTime.getValue(lastMigrationProperty, capabilities)).longValue() == 0L;
        if (firstMigration) {
            ResultReporter.log("ANRs-V2 -> last migration time is " + ((Number) lastMigrationTime.getValue(properties[1], capabilities)).longValue());
        }

        Object records;
        // On the first run, every historical exit from the ActivityManager becomes an ExitRecord
        // holding its reason, timestamp, importance and the wrapped info. Later runs load only
        // exits between the stored time and now.
        if (firstMigration) {
            Iterable exitInfos = ExitReasons.historicalExits(SystemServices.activityManager(context));
            ArrayList list = new ArrayList<>(IterablesKt.collectionSizeOrDefault(exitInfos, 10));
            records = list;
            for (ApplicationExitInfo info : (Iterable<ApplicationExitInfo>) exitInfos) {
                KProperty[] loaderProperties = ExitReasonLoader.properties;
                list.add(new ExitRecord(info.getReason(), info.getTimestamp(), info.getImportance(), new ExitInfoWrapper(0, info)));
            }
        } else {
            KProperty migrationProperty = properties[1];
            records = ExitReasonLoader.load(context, ((Number) capabilities.lastEarlyAnrMigrationDelegate.getValue(migrationProperty, capabilities)).longValue(), System.currentTimeMillis()).records;
        }

        return (List) records;
    }

    public static AnrRecord buildAnrReport(ExitRecord record, Context context) throws IOException, JSONException {
        // The record's holder must wrap an ApplicationExitInfo. Without a trace stream no report
        // is built and null is returned.
        InputStream traceInputStream = ((ApplicationExitInfo) record.infoHolder.value).getTraceInputStream();
        if (traceInputStream == null) {
            return null;
        }

        ResultReporter.log("ANRs-V2 -> found Anr " + record + " and added for sync ");
        Report state = Report.create(context);
        StateEnricher.enrich(state);
        ReportMetadata metadata = MetadataProvider.snapshot();
        Pair2 trace = TraceParser.parse(traceInputStream, "ANRError: Application Not Responding for at least 5000 ms.");
        // The report id is the current time in milliseconds as a string. The parsed trace's
        // JSONObject and JSONArray are stored as strings alongside the fixed ANR message.
        AnrRecord report = new AnrRecord(String.valueOf(System.currentTimeMillis()), ((JSONObject) trace.first)
                .toString(), ((JSONArray) trace.second).toString(), "ANRError: Application Not Responding for at least 5000 ms.", state, metadata);

        Report reportState = report.report;
        // The state file is only written when the record kept a Report, and preparation runs in
        // either case.
        if (reportState != null) {
            AnrStorage.writeState(context, reportState, report.stateFile(context));
        }

        AnrStorage.prepare(context, report);
        // These fields are set only after storage preparation, on the returned object.
        report.version = "v2";
        report.historical = true;
        report.stage = 1;
        return report;
    }

    /** A font request's typeface arrived (listeners.ActionClickListener): kept as the payload. */
    public void onTypefaceRetrieved(Object typeface) {
        // Replaces whatever the constructor stored, so every payload-casting method called
        // afterwards sees the typeface.
        this.payload = typeface;
    }

    /** A font request failed with the reason code (dispatch.ResultDispatch). */
    public void onTypefaceRequestFailed(int reason) {
        Log.w("FontsProvider", "Font request failed with reason " + reason);
    }

    // As an SDK request listener (network.ActionListener) and an app lifecycle listener
    // (app.events.LifecycleListener), no kind of this delegate reacts beyond onError above.
    @Override
    public void onJsonResponse(Object response) {
    }

    @Override
    public void onResponse(Object response) {
    }

    @Override
    public void onFinished() {
    }

    @Override
    public void onForeground() {
    }

    @Override
    public void onBackground() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onReset() {
    }
}
