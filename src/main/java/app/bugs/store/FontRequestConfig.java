package app.bugs.store;

import app.core.DialogCallback;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.util.Log;

import androidx.camera.camera2.internal.compat.quirk.UseTorchAsFlashQuirk;

import com.google.android.gms.internal.measurement.N2_2;

import barcode.CouponCountdownTimer;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;

import app.task2.PackageTask;
import app.task2.ResultTask;
import app.wrapper.ConfigTask;
import app.cache.model2.CacheParser;
import app.cache.model2.CacheRecord;
import app.dispatch4.ApplicationState;
import app.dispatch4.ReplayConfigProvider;
import diagnostics.FileSortComparator;
import services.ServiceLocator;
import services.ChatSession;
import services.ThreadTimeCalculator;
import app.db.manager.DatabaseSession;
import app.db.manager.DatabaseManager;
import app.data.SqlCursorResult;
import counts.EventCount;
import session.SessionPolicy;
import policy.LruPolicy;
import chats.ResourceEncoder;
import imagecodec.EncodeStrategyProvider;
import datamatrix.Encoder;
import datamatrix.EncoderContext;
import imageload.CacheComponent;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.engine.Resource;
import imagelifecycle.ResourceRecycler;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.ByteBufferUtil;
import kotlin.jvm.internal.Intrinsics;
import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;
import app.codec.path.BitStreamUtil;
import aztec.HighLevelEncoder;
import app.codec.path.PathState;
import app.codec.path.Command;
import timing.Clock;
import app.rx.Scheduler;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;


import org.json.JSONException;
import org.json.JSONObject;

import text.EncoderRegistry;

import app.util.BitUtils;
import app.util.ErrorLogger;

public class FontRequestConfig implements BitmapProvider, PackageTask, DialogCallback, CouponCountdownTimer, CacheParser, ResourceEncoder, ResultTask, EncodeStrategyProvider, Encoder, CacheComponent, ResourceRecycler {

    public final int variant;
    public static FontRequestConfig instance;

    public FontRequestConfig(int n) {
        variant = n;
    }

    @Override
    public void onResourceReleased(Resource resource) {
    }

    @Override
    public void clearCache() {
    }

    @Override
    public void recycleResource(Resource resource) {
        resource.recycle();
    }

    @Override
    public EncodeStrategy getEncodeStrategy(Options options) {
        return EncodeStrategy.SOURCE;
    }

    @Override
    public Bitmap obtainBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    public void logInstallResult(int code, Serializable detail) {
        String message;
        switch (code) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                message = "";
        }
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message);
        } else {
            Log.e("ProfileInstaller", message, (Throwable) detail);
        }
    }

    @Override
    public Bitmap createBitmapFallback(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void onTrimMemory(int level) {
    }

    public void migrateSchema(SQLiteDatabase db) {
        switch (variant) {
            case 5 : {
                db.execSQL("CREATE TABLE IF NOT EXISTS anrs_table ( anr_id TEXT, anr_main_thread_data TEXT, anr_rest_of_threads_data TEXT, anr_upload_state INTEGER, temporary_server_token TEXT, state TEXT, long_message TEXT DEFAULT \"\", anr_version TEXT DEFAULT \"v1\" ,early_anr BOOLEAN DEFAULT 0,uuid TEXT DEFAULT NULL)");
                return;
            }
            default : {
                // Rebuilds session_table when the production_usage column is missing
                int columnFound = 0;
                Cursor cursor = null;
                try {
                    cursor = db.rawQuery("SELECT * FROM session_table LIMIT 0", new String[0]);
                    if(cursor.getColumnIndex("production_usage") != -1) {
                        columnFound = 1;
                    }
                }
                catch(Exception unused) {
                }
                finally {
                    if(cursor != null) {
                        cursor.close();
                    }
                }

                if(columnFound == 0) {
                    N2_2.E(db, "CREATE TABLE IF NOT EXISTS session_table_temp ( session_id TEXT, started_at INTEGER, duration INTEGER, user_events TEXT, user_attributes TEXT, user_events_keys TEXT, user_attributes_keys TEXT, user_email TEXT, uuid TEXT, user_name TEXT, os TEXT, app_token TEXT, device TEXT, sdk_version TEXT, app_version TEXT, crash_reporting_enabled INTEGER, users_page_enabled INTEGER, sync_status INTEGER, production_usage TEXT DEFAULT \"\", stitched_session_lead INTEGER )", "INSERT INTO session_table_temp(session_id,started_at,duration,user_events,user_attributes,user_events_keys,user_attributes_keys,user_email,uuid,user_name,os,app_token,device,sdk_version,app_version,crash_reporting_enabled,users_page_enabled,sync_status,stitched_session_lead) SELECT session_id,started_at,duration,user_events,user_attributes,user_events_keys,user_attributes_keys,user_email,uuid,user_name,os,app_token,device,sdk_version,app_version,crash_reporting_enabled,users_page_enabled,sync_status,stitched_session_lead FROM session_table", "DROP TABLE IF EXISTS session_table", "ALTER TABLE session_table_temp RENAME TO session_table");
                }
                return;
            }
        }
    }

    @Override
    public boolean writeGifData(Object data, File file, Options options) {
        GifDrawable drawable = (GifDrawable) ((Resource) data).get();
        boolean written;
        try {
            ByteBufferUtil.toFile(drawable.getBuffer(), file);
            written = true;
        }
        catch(IOException e) {
            if(Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }

            written = false;
        }
        return written;
    }

    @Override
    public void recycleBitmap(Bitmap bitmap) {
        bitmap.recycle();
    }

    @Override
    public CacheRecord parse(LruPolicy policy, JSONObject json) throws JSONException {
        ConfigTask report;
        json.optInt("settings_version", 0);
        int cacheDuration = json.optInt("cache_duration", 3600);
        double uploadRate = json.optDouble("on_demand_upload_rate_per_minute", 10.0);
        double backoffBase = json.optDouble("on_demand_backoff_base", 1.2);
        int backoffStepSeconds = json.optInt("on_demand_backoff_step_duration_seconds", 60);
        if(json.has("session")) {
            int tempCount = json.getJSONObject("session").optInt("max_custom_exception_events", 8);
            report = new ConfigTask(tempCount, 6);
        }
        else {
            int tempCount = new JSONObject().optInt("max_custom_exception_events", 8);
            report = new ConfigTask(tempCount, 6);
        }
        JSONObject features = json.getJSONObject("features");
        boolean collectReports = features.optBoolean("collect_reports", true);
        boolean collectAnrs = features.optBoolean("collect_anrs", false);
        boolean collectBuildIds = features.optBoolean("collect_build_ids", false);
        SessionPolicy header = new SessionPolicy(collectReports, collectAnrs, collectBuildIds);
        long expiresAt;
        if(json.has("expires_at")) {
            expiresAt = json.optLong("expires_at");
        }
        else {
            expiresAt = System.currentTimeMillis() + (cacheDuration * 1000L);
        }

        return new CacheRecord(expiresAt, report, header, uploadRate, backoffBase, backoffStepSeconds);
    }

    @Override
    public Object execute() {
        if(ServiceLocator.getInstance().get("chats_memory_cache") == null) {
            ServiceLocator.getInstance().register("chats_disk_cache", "chats_memory_cache", new ThreadTimeCalculator(1));
        }

        return (ChatSession) ServiceLocator.getInstance().get("chats_memory_cache");
    }

    public static void deleteSessions(List stringList) {
        Iterator iterator = stringList.iterator();
        while(iterator.hasNext()) {
            String[] args = new String[]{(String) iterator.next()};
            DatabaseSession session = DatabaseManager.getInstance().openSession();
            try {
                session.delete("session_table", "session_id = ? ", args);
            }
            catch(Throwable e) {
                session.close();
                throw e;
            }

            synchronized(session) {
            }
        }
    }

    /** Sessions a rate limit stopped from being sent are dropped (app.tasks3.DispatchRunnable kind 0). */
    public void recordRateLimited(List ids) {
        deleteSessions(ids);
    }

    /** Logs how many sessions the sessions rate limit dropped. */
    public static void logRateLimited(List ids) {
        app.util.ErrorLogger.logWarning("IBG-Core", "Sessions request rate limited: " + ids.size() + " session(s) dropped");
    }

    public static ArrayList readKeyCounts(SqlCursorResult result) {
        Cursor cursor = result.delegate;
        try {
            ArrayList keyCounts = new ArrayList();
            while(cursor.moveToNext()) {
                String key = result.getString(cursor.getColumnIndexOrThrow("key"));
                Intrinsics.checkNotNull(key, "getString(getColumnIndexOrThrow(COLUMN_KEY))");
                int count = result.getInt(cursor.getColumnIndexOrThrow("count"));
                keyCounts.add(new EventCount(key, count));
            }
            if(keyCounts.isEmpty()) {
                return null;
            }

            return keyCounts;
        }
        finally {
            result.close();
        }

    }

    public static void resetSyncStatus() {
        DatabaseSession session = DatabaseManager.getInstance().openSession();
        ContentValues values = new ContentValues();
        values.put("sync_status", 1);
        try {
            session.beginTransaction();
            session.update("session_table", values, "sync_status = ? ", new String[]{String.valueOf(0)});
            session.setTransactionSuccessful();
        }
        catch(Throwable e) {
            session.endTransaction();
            session.close();
            throw e;
        }

        session.endTransaction();
        synchronized(session) {
        }
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public void run() {
        ErrorLogger.log("IBG-BR", "Setting invoke callback");
        ApplicationState.getInstance();
        ReplayConfigProvider.setInvokeCallback();
    }

    @Override
    public void onCancel() {
    }

    public void logCompressedProfile() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    // Packs the first three buffered values into two codewords
    public static void encodeTriplet(EncoderContext context, StringBuilder buffer) {
        int first = buffer.charAt(0);
        int second = buffer.charAt(1);
        int third = buffer.charAt(2);
        int value = first * 1600 + second * 40 + third + 1;
        char high = (char) (value / 256);
        char low = (char) (value % 256);
        String pair = new String(new char[]{high, low});
        context.codewords.append(pair);
        buffer.delete(0, 3);
    }

    public void markSessionsSynced(List sessionIds) {
        Iterator iterator = sessionIds.iterator();
        while(iterator.hasNext()) {
            String sessionId = (String) iterator.next();
            DatabaseSession session = DatabaseManager.getInstance().openSession();
            ContentValues values = new ContentValues();
            values.put("sync_status", Integer.valueOf(2));
            try {
                session.update("session_table", values, "session_id = ? ", new String[]{sessionId});
            }
            catch(Throwable e) {
                session.close();
                throw e;
            }
            synchronized(session) {
            }
        }
    }

    public int encodeChar(char c, StringBuilder sb) {
        if(c == 32) {
            sb.append('\u0003');
            return 1;
        }
        if(c >= 48 && c <= 57) {
            sb.append((char)(c - 44));
            return 1;
        }
        if(c >= 65 && c <= 90) {
            sb.append((char)(c - 51));
            return 1;
        }
        if(c < 32) {
            sb.append('\u0000');
            sb.append(c);
            return 2;
        }
        if(c <= 47) {
            sb.append('\u0001');
            sb.append((char)(c - 33));
            return 2;
        }
        if(c <= 64) {
            sb.append('\u0001');
            sb.append((char)(c - 43));
            return 2;
        }
        if(c <= 95) {
            sb.append('\u0001');
            sb.append((char)(c - 69));
            return 2;
        }
        if(c <= 127) {
            sb.append('\u0002');
            sb.append((char)(c - 96));
            return 2;
        }
        // Extended characters are written as an upper shift followed by the low value
        sb.append("\u0001\u001E");
        int size = this.encodeChar(((char)(c - 128)), sb) + 2;
        return size;
    }

    public int getEncodingMode() {
        return 1;
    }

    @Override
    public void encodeAll(EncoderContext context) {
        StringBuilder buffer = new StringBuilder();
        while(context.hasMoreCharacters()) {
            char c = context.currentChar();
            ++context.pos;
            int lastCharSize = this.encodeChar(c, buffer);

            int unwritten = buffer.length() / 3 << 1;
            int curCodewordCount = context.codewords.length() + unwritten;
            context.updateSymbolInfo(curCodewordCount);
            int available = context.symbolInfo.dataCapacity - curCodewordCount;

            if(!context.hasMoreCharacters()) {
                // Backtrack characters that cannot be finished in the remaining space
                StringBuilder removed = new StringBuilder();
                if(buffer.length() % 3 == 2 && available != 2) {
                    int length = buffer.length();
                    buffer.delete(length - lastCharSize, length);
                    --context.pos;
                    lastCharSize = this.encodeChar(context.currentChar(), removed);
                    context.symbolInfo = null;
                }
                while(buffer.length() % 3 == 1 && (lastCharSize > 3 || available != 1)) {
                    int length = buffer.length();
                    buffer.delete(length - lastCharSize, length);
                    --context.pos;
                    lastCharSize = this.encodeChar(context.currentChar(), removed);
                    context.symbolInfo = null;
                }
                break;
            }

            if(buffer.length() % 3 != 0) {
                continue;
            }

            int pos = context.pos;
            int mode = this.getEncodingMode();
            if(BitUtils.lookAhead(context.message, pos, mode) != this.getEncodingMode()) {
                context.newEncoding = 0;
                break;
            }
        }
        this.finishEncoding(context, buffer);
    }

    public void finishEncoding(EncoderContext context, StringBuilder buffer) {
        int unwritten = buffer.length() / 3;
        unwritten <<= 1;
        int rest = buffer.length() % 3;
        int curCodewordCount = unwritten + context.codewords.length();
        context.updateSymbolInfo(curCodewordCount);
        int available = context.symbolInfo.dataCapacity - curCodewordCount;

        if(rest == 2) {
            buffer.append('\u0000');
            while(buffer.length() >= 3) {
                encodeTriplet(context, buffer);
            }

            if(context.hasMoreCharacters()) {
                context.writeChar('\u00FE');
            }
        }

        else if(available == 1 && rest == 1) {
            while(buffer.length() >= 3) {
                encodeTriplet(context, buffer);
            }

            if(context.hasMoreCharacters()) {
                context.writeChar('\u00FE');
            }

            --context.pos;
        }

        else if(rest == 0) {
            while(buffer.length() >= 3) {
                encodeTriplet(context, buffer);
            }

            if(available > 0 || context.hasMoreCharacters()) {
                context.writeChar('\u00FE');
            }
        }

        else {
            throw new IllegalStateException("Unexpected case. Please report!");
        }

        context.newEncoding = 0;
    }

    @Override
    public BitMatrix encodeAztec(String contents, BarcodeFormat format, int width, int height, EnumMap hints) {
        Charset charset = StandardCharsets.ISO_8859_1;
        int eccPercent = 33;
        int layers;
        if(hints != null) {
            EncodeHintType charsetHint = EncodeHintType.CHARACTER_SET;
            if(hints.containsKey(charsetHint)) {
                charset = Charset.forName(hints.get(charsetHint).toString());
            }

            EncodeHintType eccHint = EncodeHintType.ERROR_CORRECTION;
            if(hints.containsKey(eccHint)) {
                eccPercent = Integer.parseInt(hints.get(eccHint).toString());
            }

            EncodeHintType layersHint = EncodeHintType.AZTEC_LAYERS;
            if(hints.containsKey(layersHint)) {
                layers = Integer.parseInt(hints.get(layersHint).toString());
            }
            else {
                layers = 0;
            }
        }
        else {
            layers = 0;
        }

        if(format != BarcodeFormat.AZTEC) {
            throw new IllegalArgumentException("Can only encode AZTEC, but got ".concat(String.valueOf(format)));
        }

        byte[] bytes = contents.getBytes(charset);
        HighLevelEncoder encoder = new HighLevelEncoder(bytes);
        List states = Collections.singletonList(PathState.INITIAL);
        int index = 0;
        byte[] text;
        int maxLayers;
        while(true) {
            text = encoder.bytes;
            int length = text.length;
            maxLayers = 32;
            if(index >= length) {
                break;
            }

            int nextIndex = index + 1;
            byte nextChar;
            if(nextIndex < text.length) {
                nextChar = text[nextIndex];
            }
            else {
                nextChar = 0;
            }

            // Two-character pairs: CR LF, ". ", ", " and ": "
            byte currentChar = text[index];
            int pairCode;
            if(currentChar != 13) {
                if(currentChar != 44) {
                    if(currentChar != 46) {
                        if(currentChar == 58 && nextChar == 32) {
                            pairCode = 5;
                        }
                        else {
                            pairCode = 0;
                        }
                    }
                    else if(nextChar == 32) {
                        pairCode = 3;
                    }
                    else {
                        pairCode = 0;
                    }
                }
                else if(nextChar == 32) {
                    pairCode = 4;
                }
                else {
                    pairCode = 0;
                }
            }
            else if(nextChar == 10) {
                pairCode = 2;
            }
            else {
                pairCode = 0;
            }

            if(pairCode > 0) {
                LinkedList result = new LinkedList<>();
                for(PathState state : (List<PathState>) states) {
                    PathState closed = state.closeLiteral(index);
                    result.add(closed.switchMode(4, pairCode));
                    if(state.mode != 4) {
                        result.add(closed.addEscape(4, pairCode));
                    }

                    if(pairCode == 3 || pairCode == 4) {
                        result.add(closed.switchMode(2, 16 - pairCode).switchMode(2, 1));
                    }

                    if(state.runLength > 0) {
                        result.add(state.extendLiteral(index).extendLiteral(nextIndex));
                    }
                }

                states = HighLevelEncoder.minimize(result);
                index = nextIndex;
            }
            else {
                LinkedList result = new LinkedList<>();
                for(PathState state : (List<PathState>) states) {
                    char ch = (char) (text[index] & 0xff);
                    int stateMode = state.mode;
                    int[][] charMap = HighLevelEncoder.LATCH_COSTS;
                    int inCurrentTable;
                    if(charMap[stateMode][ch] > 0) {
                        inCurrentTable = 1;
                    }
                    else {
                        inCurrentTable = 0;
                    }

                    int mode = 0;
                    PathState closed = null;
                    int currentMode;
                    while(true) {
                        currentMode = state.mode;
                        if(mode > 4) {
                            break;
                        }

                        int charInMode = charMap[mode][ch];
                        if(charInMode > 0) {
                            if(closed == null) {
                                closed = state.closeLiteral(index);
                            }

                            if(inCurrentTable == 0 || mode == currentMode || mode == 2) {
                                result.add(closed.switchMode(mode, charInMode));
                            }

                            if(inCurrentTable == 0 && HighLevelEncoder.SHIFT_COSTS[currentMode][mode] >= 0) {
                                result.add(closed.addEscape(mode, charInMode));
                            }
                        }
                        mode++;
                    }

                    if(state.runLength > 0 || charMap[currentMode][ch] == 0) {
                        result.add(state.extendLiteral(index));
                    }
                }

                states = HighLevelEncoder.minimize(result);
            }

            index++;
        }

        PathState best = (PathState) Collections.min(states, new FileSortComparator(16));
        LinkedList tokens = new LinkedList<>();
        for(Command token = best.closeLiteral(text.length).command; token != null; token = token.prev) {
            tokens.addFirst(token);
        }

        BitArray bits = new BitArray();
        Iterator iterator = tokens.iterator();
        while(iterator.hasNext()) {
            ((Command) iterator.next()).write(bits, text);
        }

        int dataBits = bits.getSize();
        int eccPart = eccPercent * dataBits / 100;
        int compactBase = 11;
        int eccBits = eccPart + 11;
        int totalSizeBits = dataBits + eccBits;
        int[] wordSizes = BitStreamUtil.WORD_SIZES;
        int compact;
        int layerCount;
        int totalBitsInLayer;
        int wordSize;
        BitArray stuffedBits;
        sizing: {
            if(layers == 0) {
                // Pick the smallest symbol that fits the data
                wordSize = 0;
                stuffedBits = null;
                for(int candidate = 0; candidate <= 32; candidate++) {
                    if(candidate <= 3) {
                        compact = 1;
                    }
                    else {
                        compact = 0;
                    }

                    if(compact != 0) {
                        layerCount = candidate + 1;
                    }
                    else {
                        layerCount = candidate;
                    }

                    totalBitsInLayer = ((compact != 0 ? 88 : 112) + (layerCount << 4)) * layerCount;
                    if(totalSizeBits <= totalBitsInLayer) {
                        if(stuffedBits == null || wordSize != wordSizes[layerCount]) {
                            wordSize = wordSizes[layerCount];
                            stuffedBits = BitStreamUtil.stuffBits(bits, wordSize);
                        }

                        int usableBitsInLayers = totalBitsInLayer - totalBitsInLayer % wordSize;
                        if((compact == 0 || stuffedBits.getSize() <= wordSize << 6) && stuffedBits.getSize() + eccBits <= usableBitsInLayers) {
                            break sizing;
                        }
                    }
                }

                throw new IllegalArgumentException("Data too large for an Aztec code");
            }

            // A negative layer count requests a compact symbol
            if(layers < 0) {
                compact = 1;
            }
            else {
                compact = 0;
            }

            layerCount = Math.abs(layers);
            if(layerCount > (compact != 0 ? 4 : maxLayers)) {
                throw new IllegalArgumentException(EncoderRegistry.concat("Illegal value ", layers, " for layers"));
            }

            totalBitsInLayer = ((compact != 0 ? 88 : 112) + (layerCount << 4)) * layerCount;
            wordSize = wordSizes[layerCount];
            int usableBitsInLayers = totalBitsInLayer - totalBitsInLayer % wordSize;
            stuffedBits = BitStreamUtil.stuffBits(bits, wordSize);
            int stuffedSize = stuffedBits.getSize();
            if(eccBits + stuffedSize > usableBitsInLayers) {
                throw new IllegalArgumentException("Data to large for user specified layer");
            }

            if(compact != 0 && stuffedSize > wordSize << 6) {
                throw new IllegalArgumentException("Data to large for user specified layer");
            }
        }

        BitArray messageBits = BitStreamUtil.encodeReedSolomon(totalBitsInLayer, wordSize, stuffedBits);
        int messageSizeInWords = stuffedBits.getSize() / wordSize;
        BitArray modeMessage = new BitArray();
        BitArray modeBits;
        if(compact != 0) {
            modeMessage.appendBits(layerCount - 1, 2);
            modeMessage.appendBits(messageSizeInWords - 1, 6);
            modeBits = BitStreamUtil.encodeReedSolomon(28, 4, modeMessage);
        }
        else {
            modeMessage.appendBits(layerCount - 1, 5);
            modeMessage.appendBits(messageSizeInWords - 1, 11);
            modeBits = BitStreamUtil.encodeReedSolomon(40, 4, modeMessage);
        }

        int baseMatrixSize = (compact == 0 ? 14 : compactBase) + (layerCount << 2);
        int[] alignmentMap = new int[baseMatrixSize];
        int matrixSize;
        if(compact != 0) {
            for(int i = 0; i < baseMatrixSize; i++) {
                alignmentMap[i] = i;
            }

            matrixSize = baseMatrixSize;
        }
        else {
            // Full symbols leave room for reference grid lines every 16 modules
            int origCenter = baseMatrixSize / 2;
            matrixSize = (origCenter - 1) / 15 * 2 + (baseMatrixSize + 1);
            int center = matrixSize / 2;
            for(int i = 0; i < origCenter; i++) {
                int newOffset = i / 15 + i;
                alignmentMap[origCenter - i - 1] = center - newOffset - 1;
                alignmentMap[origCenter + i] = newOffset + center + 1;
            }
        }

        BitMatrix matrix = new BitMatrix(matrixSize, matrixSize);
        int rowOffset = 0;
        for(int layer = 0; layer < layerCount; layer++) {
            int rowSize = (layerCount - layer << 2) + (compact != 0 ? 9 : 12);
            for(int column = 0; column < rowSize; column++) {
                int columnOffset = column << 1;
                for(int k = 0; k < 2; k++) {
                    if(messageBits.get(rowOffset + columnOffset + k)) {
                        int offset = layer << 1;
                        matrix.set(alignmentMap[offset + k], alignmentMap[offset + column]);
                    }

                    if(messageBits.get((rowSize << 1) + rowOffset + columnOffset + k)) {
                        int offset = layer << 1;
                        matrix.set(alignmentMap[offset + column], alignmentMap[baseMatrixSize - 1 - offset - k]);
                    }

                    if(messageBits.get((rowSize << 2) + rowOffset + columnOffset + k)) {
                        int offset = baseMatrixSize - 1 - (layer << 1);
                        matrix.set(alignmentMap[offset - k], alignmentMap[offset - column]);
                    }

                    if(messageBits.get(rowSize * 6 + rowOffset + columnOffset + k)) {
                        int offset = layer << 1;
                        matrix.set(alignmentMap[baseMatrixSize - 1 - offset - column], alignmentMap[offset + k]);
                    }
                }
            }

            rowOffset += rowSize << 3;
        }

        // Mode message around the bull's eye
        int center = matrixSize / 2;
        if(compact != 0) {
            for(int i = 0; i < 7; i++) {
                int offset = center - 3 + i;
                if(modeBits.get(i)) {
                    matrix.set(offset, center - 5);
                }

                if(modeBits.get(i + 7)) {
                    matrix.set(center + 5, offset);
                }

                if(modeBits.get(20 - i)) {
                    matrix.set(offset, center + 5);
                }

                if(modeBits.get(27 - i)) {
                    matrix.set(center - 5, offset);
                }
            }
        }
        else {
            for(int i = 0; i < 10; i++) {
                int offset = i / 5 + (center - 5 + i);
                if(modeBits.get(i)) {
                    matrix.set(offset, center - 7);
                }

                if(modeBits.get(i + 10)) {
                    matrix.set(center + 7, offset);
                }

                if(modeBits.get(29 - i)) {
                    matrix.set(offset, center + 7);
                }

                if(modeBits.get(39 - i)) {
                    matrix.set(center - 7, offset);
                }
            }
        }

        if(compact != 0) {
            BitStreamUtil.fillSymmetric(matrix, center, 5);
        }
        else {
            BitStreamUtil.fillSymmetric(matrix, center, 7);
            int gridIndex = 0;
            int gridOffset = 0;
            while(gridIndex < baseMatrixSize / 2 - 1) {
                for(int k = center & 1; k < matrixSize; k += 2) {
                    int before = center - gridOffset;
                    matrix.set(before, k);
                    int after = center + gridOffset;
                    matrix.set(after, k);
                    matrix.set(k, before);
                    matrix.set(k, after);
                }

                gridIndex += 15;
                gridOffset += 16;
            }
        }

        // Scale the symbol into the requested output size
        int inputWidth = matrix.getWidth();
        int outputWidth = Math.max(width, inputWidth);
        int inputHeight = matrix.getHeight();
        int outputHeight = Math.max(height, inputHeight);
        int multiple = Math.min(outputWidth / inputWidth, outputHeight / inputHeight);
        int leftPadding = (outputWidth - inputWidth * multiple) / 2;
        int outputY = (outputHeight - inputHeight * multiple) / 2;
        BitMatrix output = new BitMatrix(outputWidth, outputHeight);
        int inputY = 0;
        while(inputY < inputHeight) {
            int outputX = leftPadding;
            int inputX = 0;
            while(inputX < inputWidth) {
                if(matrix.get(inputX, inputY)) {
                    output.setRegion(outputX, outputY, multiple, multiple);
                }

                inputX++;
                outputX += multiple;
            }

            inputY++;
            outputY += multiple;
        }

        return output;
    }

    public FontRequestConfig(long duration, Clock clock, Scheduler scheduler) {
        variant = 10;
    }

    public FontRequestConfig(androidx.camera.core.impl.Quirks quirks) {
        variant = 18;
        quirks.contains(UseTorchAsFlashQuirk.class);
    }
}
