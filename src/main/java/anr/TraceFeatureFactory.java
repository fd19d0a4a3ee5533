/*
 * Bundles unrelated callbacks in one class, and the final kind field chooses the branch in
 * createProcessor and getValue. In createProcessor only 19 builds a screen-loading tracer; in
 * getValue 5 through 15 each read one setting; any other kind, such as 1 from getTypeOneInstance
 * or 23 from the Context constructor, takes the default branches. supportsFormat, createDecoder
 * and getCueReplacementBehavior share one list of eight MIME types and must stay in step.
 * createAdapter uses createCodec, then configures and starts the codec. Static helpers read and
 * clear the apm_fragment_spans table through getSpanDatabase, logging failures instead of
 * throwing, and lazily build shared objects.
 */
package anr;

import kotlin.jvm.internal.Intrinsics;

import H3.j;
import subtitle.SubtitleDecoderFactory;

import app.diagnostics2.ValueSource;

import com.google.gson.internal.LinkedTreeMap;
import parcels.ConditionalPropertyParcel;

import cache.AudioCache;

import time.Clock;

import app.codec.CodecAdapter;
import app.codec.CodecAdapterFactory;
import app.codec.CodecConfiguration;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaCodec;
import android.os.SystemClock;
import android.os.Trace;

import buffers.SharedFloatBuffer;

import com.google.android.gms.internal.measurement.B3_2;
import com.google.android.gms.internal.measurement.C3_2;
import com.google.android.gms.internal.measurement.D3_2;
import com.google.android.gms.internal.measurement.E3_2;
import com.google.android.gms.internal.measurement.I3_2;
import com.google.android.gms.internal.measurement.K3_2;
import com.google.android.gms.internal.measurement.N2_2;
import com.google.android.gms.internal.measurement.N3_2;
import com.google.android.gms.internal.measurement.P3_2;
import com.google.android.gms.internal.measurement.k3_2;
import com.google.android.gms.internal.measurement.l4_2;
import com.google.android.gms.internal.measurement.m3_2;
import com.google.android.gms.internal.measurement.n4_2;
import com.google.android.gms.internal.measurement.SessionsFlagGroup;
import com.google.android.gms.internal.measurement.SessionsFlags;
import com.google.android.gms.internal.measurement.v3_2;
import com.google.android.gms.internal.measurement.x3_2;

import text.TextDecoder;

import java.util.Objects;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import app.result.ResultUnwrapper;
import kotlin.Unit;

import util.FloatPairPacker;
import app.util.ResultHelper;
import app.util.ErrorLogger;

import io.reactivex.functions.Consumer;
import listener.Listener;
import handler.Handler;

import K2.TrackFormat;

import dvb.DvbDecoder;
import app.runner.EmojiTypefaceHolder;
import app.dispatch4.PrefsHolder;
import tx3g.Tx3gDecoder;
import ssa.SsaDecoder;
import subrip.SubripDecoder;
import ttml.TtmlDecoder;

import adapter.APMInputData;

import app.components.SdkCore;
import logging.ApmLogger;
import settings2.FeatureFlags;
import app.db.manager.DatabaseManager;
import app.db.manager.DatabaseSession;
import app.cache.model.FragmentSpansCacheModel;
import kotlin.collections.CollectionsKt;
import network.NetworkConnection;
import app.holder.ExperimentTask;
import experiments.ExperimentResult;
import experiments.ExperimentValue;
import uitraces.TraceExecutors;
import executors.ExecutorConfig;
import milatia.MilaTiaTracker;
import screenloading.ScreenLoadingTracer;

public final class TraceFeatureFactory implements Consumer, SubtitleDecoderFactory, ValueSource,
        Listener, ConditionalPropertyParcel, Clock, Handler, CodecAdapterFactory {

    /**
     * Set to null by clearCachedInstance; nothing in this class assigns it otherwise.
     */
    public static TraceFeatureFactory cachedInstance;
    /**
     * Filled lazily by getTypeOneInstance with an instance of kind 1.
     */
    public static TraceFeatureFactory sharedInstance;

    // Selects which behaviour the shared methods provide.
    public final int kind;

    /**
     * Any int is accepted; values other than 5 through 15 and 19 fall to the default branches of
     * getValue and createProcessor.
     */
    public TraceFeatureFactory(int index){
        this.kind = index;
    }

    /**
     * The argument must be a List or the cast throws ClassCastException; the list is emptied in
     * place, not replaced.
     */
    @Override
    public void accept(Object model) {
        ((List) model).clear();
    }

    /**
     * Expects a Throwable; it logs its message and the throwable under a fixed tag and does not
     * rethrow.
     */
    @Override
    public void onError(Object result) {
        Throwable e = (Throwable) result;
        ErrorLogger.error("IBG-Core", "Error while receiving event: " + e.getMessage(), e);
    }

    /**
     * configure must come before start, as MediaCodec requires, and each step has its own trace
     * section so creation, configuration and start show up separately in a system trace.
     */
    @Override
    public CodecAdapter createAdapter(CodecConfiguration codecConfig) throws IOException {
        MediaCodec codec = null;
        try {
            codec = createCodec(codecConfig);
            Trace.beginSection("configureCodec");
            codec.configure(
                    codecConfig.mediaFormat,
                    codecConfig.surface,
                    /* crypto= */ codecConfig.crypto,
                    /* flags= */ 0);
            Trace.endSection();
            Trace.beginSection("startCodec");
            codec.start();
            Trace.endSection();

            return new APMInputData(codec);
        } catch (IOException | RuntimeException e) {
            // After a failure, a codec that was already created is released before the exception
            // is rethrown, so it is not leaked; a failure inside createCodec leaves codec null and
            // nothing is released.
            if (codec != null) {
                codec.release();
            }
            throw e;
        }
    }

    @Override
    public Object newInstance() {
        // Returns a new, empty map on each call, so callers never share one.
        return new LinkedTreeMap(true);
    }

    @Override
    public boolean supportsFormat(TrackFormat format) {
        // Objects.equals makes a null sampleMimeType give false instead of throwing. This list
        // must match the cases in createDecoder and getCueReplacementBehavior, or a format
        // accepted here would throw there.
        return Objects.equals(format.sampleMimeType, "text/x-ssa")
                || Objects.equals(format.sampleMimeType, "text/vtt")
                || Objects.equals(format.sampleMimeType, "application/x-mp4-vtt")
                || Objects.equals(format.sampleMimeType, "application/x-subrip")
                || Objects.equals(format.sampleMimeType, "application/x-quicktime-tx3g")
                || Objects.equals(format.sampleMimeType, "application/pgs")
                || Objects.equals(format.sampleMimeType, "application/dvbsubs")
                || Objects.equals(format.sampleMimeType, "application/ttml+xml");
    }

    @Override
    public j createDecoder(TrackFormat format) {
        String mimeType = format.sampleMimeType;
        // A null MIME type skips the switch, which would otherwise throw NullPointerException, and
        // reaches the exception with the message "Unsupported MIME type: null".
        if (mimeType != null) {
            switch (mimeType) {
                case "application/x-subrip":
                    return new SubripDecoder();
                case "application/ttml+xml":
                    return new TtmlDecoder();
                case "application/dvbsubs":
                    // The DVB, tx3g and SSA decoders receive the format's initializationData; the
                    // others are built without it.
                    return new DvbDecoder(format.initializationData);
                case "application/pgs":
                    return new EmojiTypefaceHolder(3);
                case "application/x-quicktime-tx3g":
                    return new Tx3gDecoder(format.initializationData);
                case "text/x-ssa":
                    return new SsaDecoder(format.initializationData);
                case "text/vtt":
                    return new PrefsHolder(6);
                case "application/x-mp4-vtt":
                    return new TextDecoder(12);
                default:
                    break;
            }
        }
        throw new IllegalArgumentException("Unsupported MIME type: " + mimeType);
    }

    @Override
    public long elapsedRealtime() {
        // Milliseconds since boot, including deep sleep, so the value keeps counting while the
        // device sleeps and is unaffected by wall-clock changes.
        return SystemClock.elapsedRealtime();
    }

    @Override
    public int getCueReplacementBehavior(TrackFormat format) {
        String mimeType = format.sampleMimeType;
        if (mimeType != null) {
            // Returns 1 for subrip, ttml, ssa and vtt, and 2 for dvbsubs, pgs, tx3g and mp4-vtt;
            // any other MIME type, or null, throws as in createDecoder.
            switch (mimeType) {
                case "application/x-subrip":
                    return 1;
                case "application/ttml+xml":
                    return 1;
                case "application/dvbsubs":
                    return 2;
                case "application/pgs":
                    return 2;
                case "application/x-quicktime-tx3g":
                    return 2;
                case "text/x-ssa":
                    return 1;
                case "text/vtt":
                    return 1;
                case "application/x-mp4-vtt":
                    return 2;
                default:
                    break;
            }
        }
        throw new IllegalArgumentException("Unsupported MIME type: " + mimeType);
    }

    public synchronized void flush() {
    }

    @Override
    public Object create(ExperimentTask ex_task) {
        ex_task.get(ExperimentValue.class);
        return new ExperimentResult(0);
    }

    public Object createProcessor() {
        // Only kind 19 gets the screen-loading tracer; every other kind, including 1 and 23,
        // builds the ui-traces tracer.
        switch (kind){
            case 19:{
                FeatureFlags featureFlags = SdkCore.getApmConfigurationProvider();
                // The Kotlin checks throw NullPointerException naming the expression if the SDK
                // returns null; the logger and the text decoder are passed on without a check.
                Intrinsics.checkNotNullExpressionValue(featureFlags, "getApmConfigurationProvider()");
                TextDecoder threadFactory = SdkCore.getTextDecoder();
                Executor screenLoadingSingleThreadExecutor = SdkCore.getSingleThreadExecutor("screen-loading-executor");
                Intrinsics.checkNotNullExpressionValue(screenLoadingSingleThreadExecutor, "screenLoadingSingleThreadExecutor");
                ApmLogger logger = SdkCore.getLogger();
                return new ScreenLoadingTracer(featureFlags, threadFactory, screenLoadingSingleThreadExecutor, logger);
            }
            default:{
                EmojiTypefaceHolder uiTracesOperationQueueHandler = TraceExecutors.operationHandler;
                Executor uiTracesExecutor = SdkCore.getSingleThreadExecutor("ui-traces-ordered-executor");
                Intrinsics.checkNotNullExpressionValue(uiTracesExecutor, "getSingleThreadExecutor(…ACES_ORDERED_EXECUTOR_ID)");
                EmojiTypefaceHolder validationQueueHandler = TraceExecutors.getValidationHandler();
                FeatureFlags featureFlags = SdkCore.getApmConfigurationProvider();
                Intrinsics.checkNotNullExpressionValue(featureFlags, "getApmConfigurationProvider()");
                ApmLogger logger = SdkCore.getLogger();
                ExecutorConfig executorTimeout = new ExecutorConfig(3);
                return new MilaTiaTracker(uiTracesExecutor, validationQueueHandler, featureFlags, logger, executorTimeout);
            }
        }
    }

    @Override
    public Object getValue() {
        // Kinds 5, 6, 7, 12, 14 and 15 return a Boolean, 9, 10 and 11 a Long, 13 a String, and 8
        // and the default an Integer narrowed from a Long.
        switch (kind){
            case 5:{
                SessionsFlagGroup.b.get();
                Object obj = SessionsFlags.j.a();
                Boolean value = (Boolean) (obj);
                // getClass() is called only for its null check: a null read throws
                // NullPointerException here, so these cases never return null.
                value.getClass();
                return value;
            }
            case 6:{
                B3_2.b.get();
                Object obj = D3_2.b.a();
                Boolean value = (Boolean) (obj);
                value.getClass();
                return value;
            }
            case 7:{
                v3_2.b.get();
                Object obj = x3_2.b.a();
                Boolean value = (Boolean) (obj);
                value.getClass();
                return value;
            }
            case 8:{
                k3_2.b.get();
                // The int cast keeps only the low 32 bits, so a stored 4294967301 (2^32 + 5) comes
                // back as 5; a null read throws NullPointerException on unboxing.
                return (int) ((Long) m3_2.S.a()).longValue();
            }
            case 9:{
                k3_2.b.get();
                Object obj = m3_2.B.a();
                Long value = (Long) (obj);
                value.getClass();
                return value;
            }
            case 10:{
                k3_2.b.get();
                Object obj = m3_2.y.a();
                Long value = (Long) (obj);
                value.getClass();
                return value;
            }
            case 11:{
                l4_2.b.get();
                Object obj = n4_2.b.a();
                Long value = (Long) (obj);
                value.getClass();
                return value;
            }
            case 12:{
                N3_2.b.get();
                Object obj = P3_2.a.a();
                Boolean value = (Boolean) (obj);
                value.getClass();
                return value;
            }
            case 13:{
                k3_2.b.get();
                // Unlike the other cases there is no null check, so a null setting is returned as
                // null.
                return (String) m3_2.j.a();
            }
            case 14:{
                I3_2.b.get();
                Object obj = K3_2.b.a();
                Boolean value = (Boolean) (obj);
                value.getClass();
                return value;
            }
            case 15:{
                C3_2.b.get();
                Object obj = E3_2.b.a();
                Boolean value = (Boolean) (obj);
                value.getClass();
                return value;
            }
            default:{
                k3_2.b.get();
                return (int) ((Long) m3_2.Z.a()).longValue();
            }
        }
    }

    public TraceFeatureFactory(Context context)
    {
        // 23 matches no case in createProcessor or getValue, so this instance always takes their
        // default branches.
        this.kind = 23;
        context.getApplicationContext();
    }

    /**
     * Reads every row whose session_id equals sessionID into FragmentSpansCacheModel objects. The
     * try block ends with obj set to Unit on success or to a failure wrapper on any Throwable. The
     * cursor is closed in both cases, and failures are logged, not thrown, so the caller gets the
     * rows read before the error. Example: with no DatabaseManager, getSpanDatabase returns null,
     * the cursor stays null, the loop never runs, and an empty list comes back with nothing
     * logged.
     */
    public static List loadFragmentSpans(String sessionID) {
        Intrinsics.checkNotNullParameter(sessionID, "sessionID");
        List<FragmentSpansCacheModel> fragmentSpans = new ArrayList();
        Cursor fragmentCursor = null;
        Object obj;
        try {
            DatabaseSession database = getSpanDatabase();
            if (database != null) {
                fragmentCursor = database.query("apm_fragment_spans", null, "session_id = ?", new String[]{sessionID}, null);
            }
            while (fragmentCursor != null && fragmentCursor.moveToNext()) {
                // getColumnIndexOrThrow throws IllegalArgumentException for a missing column; the
                // catch takes it and it is logged below.
                long id = fragmentCursor.getLong(fragmentCursor.getColumnIndexOrThrow("id"));
                String fragmentName = fragmentCursor.getString(fragmentCursor.getColumnIndexOrThrow("fragment_name"));
                Intrinsics.checkNotNullExpressionValue(fragmentName, "getString(getColumnIndex\u2026agmentEntry.COLUMN_NAME))");
                long sessionId = fragmentCursor.getLong(fragmentCursor.getColumnIndexOrThrow("session_id"));
                FragmentSpansCacheModel fragmentSpan = new FragmentSpansCacheModel(id, sessionId, fragmentName);
                fragmentSpans.add(fragmentSpan);
            }
            obj = Unit.INSTANCE;
        } catch (Throwable e) {
            obj = ResultHelper.createFailure(e);
        }
        if (fragmentCursor != null) {
            fragmentCursor.close();
        }
        Throwable error = ResultUnwrapper.exceptionOrNull(obj);
        if (error != null) {
            SdkCore.getLogger().logError("Error while getting apm fragments from db db due to " + error.getMessage());
            N2_2.I(error, new StringBuilder("Error while getting apm fragments from db db due to "), error, 0);
        }
        // toList returns a new read-only list built from the mutable one.
        return CollectionsKt.toList(fragmentSpans);
    }

    /**
     * Deletes from apm_fragment_spans with no where clause or arguments. obj stays null when there
     * is no database and otherwise holds the delete result; any Throwable becomes a failure that
     * is logged the same way as in loadFragmentSpans, so this method does not throw.
     */
    public static void deleteFragmentSpans() {
        Object obj;
        try {
            DatabaseSession database = getSpanDatabase();
            obj = null;
            if (database != null) {
                obj = database.delete("apm_fragment_spans", null, null);
            }
        } catch (Throwable e) {
            obj = ResultHelper.createFailure(e);
        }
        Throwable error = ResultUnwrapper.exceptionOrNull(obj);
        if (error != null) {
            SdkCore.getLogger().logError("Error while deleting apm fragments due to " + error.getMessage());
            N2_2.I(error, new StringBuilder("Error while deleting apm fragments due to "), error, 0);
        }
    }

    /**
     * Allocates a 91-float array on first use and stores it in SharedFloatBuffer.buffer, so later
     * calls return that same array and all callers read and write its contents.
     */
    public static final float[] getFloatBuffer() {
        float[] buffer = SharedFloatBuffer.buffer;
        if (buffer == null){
            buffer = new float[91];
            SharedFloatBuffer.buffer = buffer;
        }
        return buffer;
    }

    public static TraceFeatureFactory getTypeOneInstance() {
        if (sharedInstance == null) {
            sharedInstance = new TraceFeatureFactory(1);
        }
        return sharedInstance;
    }

    /**
     * Returns null when SdkCore has no DatabaseManager; the span helpers then read no rows or
     * delete nothing.
     */
    public static DatabaseSession getSpanDatabase() {
        DatabaseSession spanDb;
        DatabaseManager instance = SdkCore.getDatabaseManager();
        if (instance != null) {
            spanDb = instance.getDatabase();
        } else {
            spanDb = null;
        }
        return spanDb;
    }

    /**
     * Creates the codec by the exact name in codecInfo, inside a trace section labelled with that
     * name; MediaCodec.createByCodecName throws IOException when the codec cannot be created.
     */
    public static MediaCodec createCodec(CodecConfiguration codecConfig) throws IOException {
        String str = codecConfig.codecInfo.name;
        Trace.beginSection("createCodec:" + str);
        MediaCodec createByCodecName = MediaCodec.createByCodecName(str);
        Trace.endSection();
        return createByCodecName;
    }

    public static synchronized void clearCachedInstance() {
        cachedInstance = null;
    }

    public static NetworkConnection openHttpConnection(String url) throws IOException {
        // A malformed URL throws MalformedURLException, which is an IOException.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("GET");
        // connect() runs before wrapping, so connection failures surface here as IOException
        // rather than on the first read.
        connection.connect();
        NetworkConnection networkConnection = new NetworkConnection(connection);
        return networkConnection;
    }

    public static AudioCache createTimeline(List track) {
        // The two packed pairs are (0, 0) and (0, +infinity); FloatPairPacker turns each pair into
        // one long for the AudioCache constructor, which gets 0 as its last argument.
        long minFocalLengthPlaneCoord = FloatPairPacker.pack(0.0f, 0.0f);
        long maxFocalLengthPlaneCoord = FloatPairPacker.pack(0.0f, Float.POSITIVE_INFINITY);
        AudioCache feedbackAxisPaint = new AudioCache(track, minFocalLengthPlaneCoord, maxFocalLengthPlaneCoord, 0);
        return feedbackAxisPaint;
    }

    /**
     * One static monitor, so every caller of getLock synchronizes on the same object.
     */
    private static final Object TRACE_LOCK = new Object();

    /** The lock held while traces are being captured; taking it waits for a capture to end. */
    public static Object getLock() {
        return TRACE_LOCK;
    }
}
