/*
 * Gathers several unrelated callbacks in one class, chosen by the int type fixed at construction:
 * network call callbacks, a numeric mapper, a version chooser, media data sources, location
 * listener removal, database migrations, barcode encoding and a survey query. Only migrate,
 * onFailure and onResponse branch on type; the other methods behave the same for every instance.
 * The type field is final, so an instance never changes behaviour after construction.
 */
package crash.early;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.Parcel;

import com.google.android.gms.internal.measurement.BinderProxyBase;

import app.dispatch3.BaseMenuFragment;

import barcodes.CouponCountdownTimer;
import com.google.zxing.BarcodeFormat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.concurrent.ThreadPoolExecutor;

import dynamite.IntEncoding;
import dynamite.VersionPolicy;

import retrofit2.Response;
import retrofit2.Callback;
import retrofit2.Call;

import views.KeySetView;

import location.AudioKey;
import location.KeySetView2;
import location.LocationService;
import location.LocationUpdateRequest;
import location.ObserverWrapper;
import location.ParcelWriter;
import location.ResultCallback;
import location.StatusCallback;

import app.util.ResultHelper;
import app.util.ErrorLogger;

import media.MediaInitializer;

import app.task2.ResultTask;
import app.concurrent2.IoExecutor;
import app.telemetry2.TelemetryMapper;
import crash.config.CrashConfigHolder;
import app.callbacks.MultiTypeCallback;
import app.cache.files.ExecutionHolder;
import app.bugs.store.FontRequestConfig;
import app.tasks3.MultiCallbackDelegate;
import app.dispatch4.ApplicationState;
import providers.ServiceProvider;
import diagnostics3.InstabugErrorLogger;
import runnables.SurveyStore;
import app.db.manager.DatabaseSession;
import app.db.manager.DatabaseManager;
import completion.LocationResultListener;
import crashreport.ListenerRegistration;
import features.Feature;
import collections.ListenerMap;
import com.google.zxing.Writer;
import camera.CameraMoveRunnable;
import styles.StyleConfig;
import styles.StyleMode;
import timing.TimeConverter;
import selection.VersionSelection;
import actions.ActionClickListener;
import functions.Mapper;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.WriterException;
import com.google.zxing.oned.*;
import com.google.zxing.pdf417.PDF417Writer;
import kotlin.Result.Failure;

public final class EarlyCrashHelper implements Callback, CouponCountdownTimer, ResultTask, TimeConverter, Mapper, VersionPolicy, KeySetView, MediaInitializer {
    /**
     * Type 14 matches no case in migrate, onFailure or onResponse, so this instance takes their
     * default branches.
     */
    public static final EarlyCrashHelper DEFAULT_INSTANCE = new EarlyCrashHelper(14);
    public final int type;

    public EarlyCrashHelper(int i) {
        this.type = i;
    }

    /**
     * Reads IoExecutor's ioExecutor while holding the ServiceProvider.shared lock, and throws
     * through the Kotlin intrinsic if that field is null. It returns the existing executor and
     * builds nothing itself.
     */
    public static ThreadPoolExecutor createIoExecutor() {
        ThreadPoolExecutor executor;
        synchronized (ServiceProvider.shared) {
            executor = IoExecutor.getInstance().ioExecutor;
            Intrinsics.checkNotNullExpressionValue(executor, "getInstance().ioExecutor");
        }
        return executor;
    }

    private final void logCrashFailure(Call call, Throwable th) {
    }

    private final void logCrashResult(Call call, Response networkResponse) {
    }

    @Override
    public Object apply(Object obj) {
        Long l = (Long) obj;
        return Long.valueOf(((l.longValue() + 1) * 500));
    }

    @Override
    public VersionSelection select(Context context, String str, IntEncoding versions) {
        VersionSelection result = new VersionSelection(5);
        int remoteVersion = versions.getRemoteVersion(context, str, true);
        result.remoteVersion = remoteVersion;
        if (remoteVersion != 0) {
            result.selection = 1;
        } else {
            int localVersion = versions.getLocalVersion(context, str);
            result.localVersion = localVersion;
            if (localVersion != 0) {
                result.selection = -1;
            }
        }
        return result;
    }

    @Override
    public long convert(long j) {
        return j;
    }

    @Override
    public void setRetrieverSource(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) obj;
        mediaMetadataRetriever.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
    }

    /**
     * Removes the listener stored under listenerKey and reports the outcome through
     * resultListener, all while holding the client's listener-map lock. A missing key reports
     * FALSE. Otherwise the registration is cleared first. With z false, TRUE is reported at once
     * and the service is never contacted. With z true, a removal request goes to the location
     * service with resultListener wrapped in the callback sent along.
     */
    public void unregisterListener(AudioKey client, BaseMenuFragment listenerKey, boolean z, LocationResultListener resultListener) {
        ListenerMap listeners;
        listeners = client.listeners;
        synchronized (listeners) {
            ObserverWrapper wrapper = (ObserverWrapper) client.listeners.remove(listenerKey);
            if (wrapper == null) {
                resultListener.setResult(Boolean.FALSE);
            } else {
                ListenerRegistration registration = wrapper.holder.getRegistration();
                Feature feature = null;
                // Both fields are cleared before any remote call, so the wrapper is detached even
                // if the service request below throws.
                registration.listener = null;
                registration.registration = null;
                unregister: {
                    if (z) {
                        Feature[] features = client.getAvailableFeatures();
                        if (features != null) {
                            for (int i = 0; i < features.length; i++) {
                                Feature candidate = features[i];
                                // Takes the first feature with this exact name; later duplicates
                                // are ignored.
                                if ("location_updates_with_callback".equals(candidate.name)) {
                                    feature = candidate;
                                    break;
                                }
                            }
                            // Version 1 or higher selects the request with code 89. A null feature
                            // list, no matching feature, or version 0 falls through to the request
                            // with code 59.
                            if (feature != null && feature.getVersion() >= 1L) {
                                BinderProxyBase service = (LocationService) client.getService();
                                int identityHashCode = System.identityHashCode(wrapper);
                                // 18 is the length of the prefix "ILocationCallback@". For an
                                // identity hash of 12345 the capacity is 5 + 18 = 23, exactly the
                                // tag's length; a minus sign is counted by String.valueOf too.
                                int capacity = String.valueOf(identityHashCode).length() + 18;
                                String tag = new StringBuilder(capacity).append("ILocationCallback@").append(identityHashCode)
                                        .toString();
                                KeySetView2 request = new KeySetView2(2, null, wrapper, null, tag);
                                Boolean b = Boolean.TRUE;
                                StatusCallback callback = new StatusCallback(b, resultListener);
                                Parcel parcel = service.K();
                                ParcelWriter.write(parcel, request);
                                parcel.writeStrongBinder(callback);
                                service.O(parcel, 89);
                                // Leaves the labelled block so the code-59 request below is not
                                // also sent.
                                break unregister;
                            }
                        }
                        BinderProxyBase service = (LocationService) client.getService();
                        ResultCallback callback = new ResultCallback(resultListener);
                        LocationUpdateRequest request = new LocationUpdateRequest(2, null, null, wrapper, null, callback, null);
                        Parcel parcel = service.K();
                        ParcelWriter.write(parcel, request);
                        service.O(parcel, 59);
                    } else {
                        resultListener.setResult(Boolean.TRUE);
                    }
                }
            }
        }
    }

    @Override
    public void migrate(SQLiteDatabase database) {
        switch (this.type) {
            case 4:
                database.execSQL("ALTER TABLE user_attributes_table ADD COLUMN type INTEGER DEFAULT 0");
                return;
            case 5:
                database.execSQL("CREATE TABLE IF NOT EXISTS ndk_crashes_table ( session_id TEXT PRIMARY KEY,crash_stack_trace TEXT,temp_server_token TEXT,sync_state INTEGER default 0,state_file TEXT,uuid TEXT DEFAULT NULL)");
                return;
            default: {
                Intrinsics.checkNotNullParameter(database, "");
                Object result;
                try {
                    boolean hasFingerprint = false;
                    // LIMIT 0 returns no rows but still exposes the table's column names, which is
                    // all getColumnIndex needs.
                    Cursor cursor = database.rawQuery("SELECT * FROM crashes_table LIMIT 0", new String[0]);
                    if (cursor != null) {
                        int columnIndex;
                        try {
                            columnIndex = cursor.getColumnIndex("fingerprint");
                        } catch (Throwable th) {
                            cursor.close();
                            throw th;
                        }
                        if (columnIndex != -1) {
                            hasFingerprint = true;
                        }
                        cursor.close();
                    }
                    result = hasFingerprint;
                } catch (Throwable th) {
                    result = ResultHelper.createFailure(th);
                }
                Boolean bool = Boolean.FALSE;
                // A failed probe counts as false, so the ALTER is still attempted. When the
                // fingerprint column already exists the ALTER is skipped, which keeps repeated
                // runs from adding it twice.
                if (!(Boolean) (result instanceof Failure ? bool : result)) {
                    database.execSQL("ALTER TABLE crashes_table ADD COLUMN fingerprint TEXT DEFAULT NULL;");
                }
                return;
            }
        }
    }

    @Override
    public void setExtractorSource(MediaExtractor mediaExtractor, Object obj) throws IOException {
        AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) obj;
        mediaExtractor.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        switch (this.type) {
            case 1:
                return;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                return;
        }
    }

    @Override
    public void onResponse(Call call, Response networkResponse) {
        switch (this.type) {
            case 1:
                return;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                return;
        }
    }

    @Override
    public BitMatrix encode(String str, BarcodeFormat barcodeFormat, int i, int i2, EnumMap enumMap) throws WriterException {
        Writer writer;
        switch (barcodeFormat) {
            case EAN_8:
                writer = new EAN8Writer();
                break;
            case UPC_E:
                writer = new UPCEWriter();
                break;
            case EAN_13:
                writer = new EAN13Writer();
                break;
            case UPC_A:
                writer = new UPCAWriter();
                break;
            case QR_CODE:
                writer = new com.google.zxing.qrcode.QRCodeWriter();
                break;
            case CODE_39:
                writer = new Code39Writer();
                break;
            case CODE_93:
                writer = new Code93Writer();
                break;
            case CODE_128:
                writer = new Code128Writer();
                break;
            case ITF:
                writer = new ITFWriter();
                break;
            case PDF_417:
                writer = new PDF417Writer();
                break;
            case CODABAR:
                writer = new CodaBarWriter();
                break;
            case DATA_MATRIX:
                writer = new com.google.zxing.datamatrix.DataMatrixWriter();
                break;
            case AZTEC:
                writer = new com.google.zxing.aztec.AztecWriter();
                break;
            default:
                throw new IllegalArgumentException("No encoder available for format ".concat(String.valueOf(barcodeFormat)));
        }
        return writer.encode(str, barcodeFormat, i, i2, enumMap);
    }

    @Override
    public Object execute() {
        ErrorLogger.log("IBG-Surveys", "Getting time triggered surveys");
        DatabaseSession session = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = null;
        ArrayList list;
        done: {
            failed: {
                try {
                    try {
                        cursor = session.query("surveys_table", null, "surveyTriggerEvent=?", new String[]{""}, null);
                        if (cursor != null) {
                            // An empty result leaves through done with an empty list; the cursor
                            // and database session are closed after the block.
                            if (!cursor.moveToFirst() && !cursor.isClosed()) {
                                cursor.close();
                                list = new ArrayList<>();
                                break done;
                            }
                            list = new ArrayList<>();
                            do {
                                list.add(SurveyStore.fromCursor(cursor));
                            } while (cursor.moveToNext());
                            ErrorLogger.log("IBG-Surveys", "Retrieved " + list.size() + " unanswered surveys from DB");
                            break done;
                        }
                        list = new ArrayList<>();
                    } catch (Exception e) {
                        InstabugErrorLogger.logError(" retrieve time triggered surveys failed: " + e.getMessage(), "IBG-Surveys", e);
                        list = new ArrayList<>();
                        // Leaving through failed skips the return below. The database session is
                        // then closed, along with the cursor when there is one.
                        break failed;
                    }
                } catch (Throwable e) {
                    if (cursor != null) {
                        cursor.close();
                    }
                    session.closeDatabase();
                    throw e;
                }
                if (cursor != null) {
                    cursor.close();
                }
                // Reached only when the query returned a null cursor, so the list is empty here.
                synchronized (session) {
                    return list;
                }
            }
            if (cursor == null) {
                session.closeDatabase();
                return list;
            }
        }
        cursor.close();
        session.closeDatabase();
        return list;
    }

    /**
     * Sets type 0 and throws if cacheHandler or configurationProvider is null; telemetryMapper and
     * callback are not checked.
     */
    public EarlyCrashHelper(ExecutionHolder cacheHandler, TelemetryMapper telemetryMapper, CrashConfigHolder configurationProvider, MultiTypeCallback callback) {
        this(0);
        Intrinsics.checkNotNullParameter(cacheHandler, "cacheHandler");
        Intrinsics.checkNotNullParameter(configurationProvider, "configurationProvider");
    }

    /**
     * Type 15, like 14, takes the default branches of the type switches.
     */
    public EarlyCrashHelper() {
        this(15);
        new CameraMoveRunnable();
        StyleConfig styleConfig = new StyleConfig();
        styleConfig.primaryMode = StyleMode.PRIMARY;
        styleConfig.secondaryMode = StyleMode.SECONDARY;
        styleConfig.offset = 0;
    }
}
