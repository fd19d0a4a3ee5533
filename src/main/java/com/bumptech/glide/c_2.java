/*
 * Gathers several small callbacks behind one class, and only the database hook reads the integer
 * variant stored at construction. Static helpers turn strings and byte arrays into okio
 * ByteStrings (Base64, hex, UTF-8), resolve Android Typefaces from a Compose FontWeight and style,
 * and lazily create the two cache singletons held in SdkCore. The session builder turns an
 * eleven-slot timestamp array into a SessionState of durations and start times. The fragment span
 * loader uses both cache singletons to return spans with their events attached. The remaining
 * interface methods delegate to CamcorderProfile, return fixed results or do nothing.
 */
package com.bumptech.glide;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.media.CamcorderProfile;
import android.os.Build;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

import apm.data.Timestamp;
import apm.data.ZeroTimestamp;
import app.dispatch4.ApplicationState;
import app.dispatch4.ReplayConfigProvider;
import kotlin.jvm.internal.Intrinsics;
import app.wrapper.AppContextProvider;
import Gf.ProviderResult;
import kotlin.text.Charsets;
import anr.TraceFeatureFactory;
import sdk.values.SdkValues;
import app.cache.model.FragmentSpansCacheModel;
import app.cache.model.SessionState;
import df.KeyedValue;
import hf.ExceptionRethrower;
import i3.SessionStateBuilder;
import k3.DefaultProfileResult;
import k3.ProfileEvent;
import k3.ProfileProvider;
import k3.ProfileResult;
import app.components.SdkCore;
import mk.Base64Tables;
import okio.ByteString;
import nk.HexUtils;
import o2.ProfileQuery;
import o2.WrappedThrowable;
import o6.ContextLookup;
import o6.ResultProvider;
import collections.ArrayUtils;
import kotlin.collections.EmptyList;
import retrofit2.Call;
import pk.NetworkCallback;
import retrofit2.Response;
import r8.EventsCacheHandler;
import v.SqlHelperHooks;
import w1.FontFamilyName;
import w1.FontProvider;
import w1.FontStyleUtil;
import androidx.compose.ui.text.font.FontWeight;
import app.pause.ValueMapper;
import app.util.AppIdentifier;
import app.util.ByteUtils;
import app.util.ComponentUtils;
import app.util.ThemeUtils;
import xa.SafeCallbacks;
import app.clips.ui2.DeviceModel;

/**
 * Shared implementation of several small callbacks; {@link #a} selects the variant where behaviour differs.
 */
public final class c_2 implements NetworkCallback, ExceptionRethrower, SessionStateBuilder, ProfileProvider, ResultProvider, ProfileQuery, SqlHelperHooks, FontProvider, SafeCallbacks {
    /**
     * Among the shown methods only h reads this: 4 selects the session_table migration, and any
     * other value creates the trace attribute tables.
     */
    public final int a;

    public c_2(int variant) {
        a = variant;
    }

    /**
     * Chooses the mapper by runtime type: SdkValues values get a ValueMapper, and anything else
     * gets an l_2, including null because instanceof is false for null.
     */
    public static KeyedValue g(Object value, String key) {
        KeyedValue entry;
        if (value instanceof SdkValues) {
            ValueMapper mapper = new ValueMapper(29);
            entry = new KeyedValue(key, value, mapper);
        } else {
            com.bumptech.glide.load.data.l_2 fallback = new com.bumptech.glide.load.data.l_2(2);
            entry = new KeyedValue(key, value, fallback);
        }
        return entry;
    }

    /**
     * With no family name, a style matching 0 and the normal weight, returns Typeface.DEFAULT
     * directly. Otherwise it derives a platform style from weight and style, then creates the
     * named family, or the default family when the name is null or empty.
     */
    public static Typeface p(String family, FontWeight fontWeight, int style) {
        Typeface typeface;
        if (FontStyleUtil.matchesStyle(style, 0) && Intrinsics.areEqual(fontWeight, FontWeight.Companion.getNormal()) && (family == null || family.length() == 0)) {
            return Typeface.DEFAULT;
        }
        int resolveMode = ComponentUtils.resolveMode(fontWeight, style);
        if (family != null && family.length() != 0) {
            typeface = Typeface.create(family, resolveMode);
        } else {
            typeface = Typeface.defaultFromStyle(resolveMode);
        }
        return typeface;
    }

    // Decodes standard or URL-safe Base64, skipping whitespace; returns null on malformed input.
    public static ByteString q(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        byte[] alphabet = Base64Tables.decodeMap;
        int length = str.length();
        // Trims trailing padding and whitespace so capacity counts only data characters. '=' is
        // accepted only at the end, since inside the loop it reaches the null branch.
        while (length > 0) {
            char last = str.charAt(length - 1);
            if (last != '=' && last != '\n' && last != '\r' && last != ' ' && last != '\t') {
                break;
            }
            length--;
        }
        // Each character carries 6 bits, so n characters yield at most n*6/8 bytes; for example
        // 'TWE=' trims to 3 characters and capacity 2. Skipped interior whitespace leaves spare
        // room, which the copy at the end trims.
        int capacity = (int) (length * 6L / 8L);
        byte[] output = new byte[capacity];
        int inputIndex = 0;
        int charCount = 0;
        int word = 0;
        int outputIndex = 0;
        while (inputIndex < length) {
            // Maps A-Z to 0-25, a-z to 26-51 (minus 71) and 0-9 to 52-61 (plus 4). Both '+'/'-'
            // give 62 and both '/'/'_' give 63, so standard and URL-safe input decode alike.
            int bits = str.charAt(inputIndex);
            if (65 <= bits && bits < 91) {
                bits -= 65;
            } else if (97 <= bits && bits < 123) {
                bits -= 71;
            } else if (48 <= bits && bits < 58) {
                bits += 4;
            } else if (bits == '+' || bits == '-') {
                bits = 62;
            } else if (bits == '/' || bits == '_') {
                bits = 63;
            } else if (bits == '\n' || bits == '\r' || bits == ' ' || bits == '\t') {
                inputIndex++;
                continue;
            } else {
                return null;
            }
            // Every fourth character completes 24 bits, flushed as three bytes; higher stale bits
            // are dropped by the byte casts.
            word = (word << 6) | bits;
            charCount++;
            if (charCount % 4 == 0) {
                output[outputIndex++] = (byte) (word >> 16);
                output[outputIndex++] = (byte) (word >> 8);
                output[outputIndex++] = (byte) word;
            }
            inputIndex++;
        }
        // One leftover character holds only 6 bits, too few for a byte, so the input is rejected.
        // Two leftovers yield one byte and three yield two. Tracing 'TWE': word = 19<<12 | 22<<6 |
        // 4 = 79236, and shifting by 6 gives bytes 77 and 97.
        int remainder = charCount % 4;
        if (remainder == 1) {
            return null;
        }
        if (remainder == 2) {
            output[outputIndex++] = (byte) ((word << 12) >> 16);
        } else if (remainder == 3) {
            int shifted = word << 6;
            output[outputIndex++] = (byte) (shifted >> 16);
            output[outputIndex++] = (byte) (shifted >> 8);
        }
        if (outputIndex != capacity) {
            output = Arrays.copyOf(output, outputIndex);
            Intrinsics.checkNotNullExpressionValue(output, "copyOf(...)");
        }
        return new ByteString(output);
    }

    /**
     * Decodes two hex digits per byte, high digit first: '0aff' gives 0x0a and 0xff. Odd-length
     * input throws IllegalArgumentException.
     */
    public static ByteString r(String str) {
        if (str.length() % 2 == 0) {
            byte[] bytes = new byte[str.length() / 2];
            for (int index = 0; index < bytes.length; index++) {
                int position = index * 2;
                int high = HexUtils.decodeDigit(str.charAt(position));
                char lowChar = str.charAt(position + 1);
                bytes[index] = (byte) ((HexUtils.decodeDigit(lowChar) + (high << 4)) & 255);
            }
            return new ByteString(bytes);
        }
        throw new IllegalArgumentException("Unexpected hex string: ".concat(str).toString());
    }

    /**
     * Double-checked locking on SdkCore.class: the outer check skips the lock once the factory
     * exists, and the inner check stops two racing threads from both creating one.
     */
    public static TraceFeatureFactory s() {
        if (SdkCore.loggingSink == null) {
            synchronized (SdkCore.class) {
                if (SdkCore.loggingSink == null) {
                    SdkCore.loggingSink = new TraceFeatureFactory(27);
                }
            }
        }
        TraceFeatureFactory traceFeatureFactory = SdkCore.loggingSink;
        Intrinsics.checkNotNullExpressionValue(traceFeatureFactory, "getFragmentSpansCacheManager()");
        return traceFeatureFactory;
    }

    public static ByteString t(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        byte[] bytes = str.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        ByteString byteString = new ByteString(bytes);
        byteString.utf8();
        return byteString;
    }

    /**
     * Same lazy creation as s, for the EventsCacheHandler in SdkCore.sharedState.
     */
    public static EventsCacheHandler u() {
        if (SdkCore.sharedState == null) {
            synchronized (SdkCore.class) {
                if (SdkCore.sharedState == null) {
                    SdkCore.sharedState = new EventsCacheHandler(27);
                }
            }
        }
        EventsCacheHandler eventsCacheHandler = SdkCore.sharedState;
        Intrinsics.checkNotNullExpressionValue(eventsCacheHandler, "getFragmentSpansEventsCacheHandler()");
        return eventsCacheHandler;
    }

    public static ByteString v(byte[] bytes) {
        ByteString empty = ByteString.EMPTY;
        int length = bytes.length;
        // With offset 0 and the array's own length, this bounds check cannot fail.
        ByteUtils.checkOffsetAndCount(bytes.length, 0, length);
        return new ByteString(ArrayUtils.copyOfRange(bytes, 0, length));
    }

    @Override
    public SessionState a(Timestamp[] timestamp) {
        // Null slots become a ZeroTimestamp sentinel before the length check, so later reads never
        // hit null and a ZeroTimestamp in slot 10 marks a missing reading.
        ZeroTimestamp zeroTimestamp = new ZeroTimestamp(0);
        int length = timestamp.length;
        for (int index = 0; index < length; index++) {
            if (timestamp[index] == null) {
                timestamp[index] = zeroTimestamp;
            }
        }
        // Any length other than eleven yields null, although nulls in the caller's array have
        // already been replaced.
        if (timestamp.length != 11) {
            return null;
        }
        SessionState sessionState = new SessionState();
        sessionState.endTime = timestamp[0].getWallTimeMicros();
        TimeUnit unit = TimeUnit.NANOSECONDS;
        Timestamp last = timestamp[10];
        long endNanos;
        Timestamp first;
        // The total runs from slot 0 to slot 10 when slot 10 is present and later than slot 8,
        // otherwise to slot 8. For example, slot 0 at 1,000,000 ns, slot 8 at 5,000,000 ns and no
        // slot 10 give 4,000 µs.
        if (!(last instanceof ZeroTimestamp) && last.getNanos() > timestamp[8].getNanos()) {
            endNanos = timestamp[10].getNanos();
            first = timestamp[0];
        } else {
            endNanos = timestamp[8].getNanos();
            first = timestamp[0];
        }
        sessionState.startTime = unit.toMicros(endNanos - first.getNanos());
        long gapNanos = 0;
        // Records three phase durations, slots 0→2, 3→5 and 6→8, in microseconds, each with its
        // wall-clock start.
        sessionState.putAttribute(unit.toMicros(timestamp[2].getNanos() - timestamp[0].getNanos()), "ac_on_c_mus");
        sessionState.putAttribute(timestamp[0].getWallTimeMicros(), "ac_on_c_mus_st");
        sessionState.putAttribute(unit.toMicros(timestamp[5].getNanos() - timestamp[3].getNanos()), "ac_on_st_mus");
        sessionState.putAttribute(timestamp[3].getWallTimeMicros(), "ac_on_st_mus_st");
        sessionState.putAttribute(unit.toMicros(timestamp[8].getNanos() - timestamp[6].getNanos()), "ac_on_r_mus");
        sessionState.putAttribute(timestamp[6].getWallTimeMicros(), "ac_on_r_mus_st");
        if (timestamp[10] instanceof ZeroTimestamp) {
            return sessionState;
        }
        long lastNanos = timestamp[10].getNanos();
        long resumeNanos = timestamp[8].getNanos();
        // The gap from slot 8 to slot 10 is kept only when positive, otherwise it is 0. Its start
        // is added only for a nonzero microsecond value, so a gap under 1,000 ns records esl_mus
        // as 0 with no start.
        if (lastNanos > resumeNanos) {
            gapNanos = timestamp[10].getNanos() - timestamp[8].getNanos();
        }
        long micros = unit.toMicros(gapNanos);
        sessionState.putAttribute(micros, "esl_mus");
        if (micros != 0) {
            sessionState.putAttribute(timestamp[8].getWallTimeMicros(), "esl_mus_st");
            return sessionState;
        }
        return sessionState;
    }

    @Override
    public ProviderResult b(Context context, String name, ContextLookup provider) {
        // If both versions are 0 the result is 0; if local is at least remote it is -1; if remote
        // is newer it is 1. For example, local 2 and remote 3 yield 1.
        ProviderResult result = new ProviderResult(5);
        result.localVersion = provider.getLocalVersion(context, name);
        int remoteVersion = provider.getRemoteVersion(context, name, true);
        result.remoteVersion = remoteVersion;
        int selection = result.localVersion;
        if (selection == 0 && remoteVersion == 0) {
            selection = 0;
        } else {
            if (selection >= remoteVersion) {
                selection = -1;
            } else {
                selection = 1;
            }
        }
        result.comparison = selection;
        return result;
    }

    @Override
    public Typeface c(FontWeight fontWeight, int style) {
        return p(null, fontWeight, style);
    }

    @Override
    public Typeface d(FontFamilyName name, FontWeight fontWeight, int style) {
        Typeface typeface;
        name.getClass();
        // Weight/100 picks a family: buckets 0-1 give thin, 2-3 light, 5 medium and 8-10 black; 4,
        // 6-7 and anything else give plain sans-serif. For example, weight 300 gives bucket 3 and
        // sans-serif-light.
        int weightBucket = fontWeight.getWeight() / 100;
        String familyName;
        if (weightBucket >= 0 && weightBucket < 2) {
            familyName = "sans-serif-thin";
        } else if (2 <= weightBucket && weightBucket < 4) {
            familyName = "sans-serif-light";
        } else if (weightBucket != 4) {
            if (weightBucket == 5) {
                familyName = "sans-serif-medium";
            } else if ((6 > weightBucket || weightBucket >= 8) && 8 <= weightBucket && weightBucket < 11) {
                familyName = "sans-serif-black";
            } else {
                familyName = "sans-serif";
            }
        } else {
            familyName = "sans-serif";
        }
        if (!(familyName.length() != 0)) {
            typeface = null;
        } else {
            Typeface candidate = p(familyName, fontWeight, style);
            // A result equal to the default typeface in that style, or to the family-less result,
            // is dropped, and plain sans-serif is returned instead.
            if (Intrinsics.areEqual(candidate, Typeface.create(Typeface.DEFAULT, ComponentUtils.resolveMode(fontWeight, style))) || Intrinsics.areEqual(candidate, p(null, fontWeight, style))) {
                candidate = null;
            }
            typeface = candidate;
        }
        if (typeface == null) {
            return p("sans-serif", fontWeight, style);
        }
        return typeface;
    }

    @Override
    public Object e(WrappedThrowable wrappedThrowable) {
        // Rethrows the wrapped throwable unchanged through sneakyThrow, so checked exceptions
        // escape without a throws clause; this never returns normally.
        try {
            throw wrappedThrowable;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public CamcorderProfile f(int cameraId, int quality) {
        return CamcorderProfile.get(cameraId, quality);
    }

    @Override
    public void h(SQLiteDatabase database) {
        // In variant 4 the new columns take defaults read at migration time. App version becomes
        // the text null when no context is set. SQLite rejects ADD COLUMN for a column that
        // already exists.
        switch (this.a) {
            case 4:
                database.execSQL("ALTER TABLE session_table ADD COLUMN os TEXT DEFAULT \"SDK Level " + Build.VERSION.SDK_INT + "\"");
                database.execSQL("ALTER TABLE session_table ADD COLUMN device TEXT DEFAULT \"" + DeviceModel.getDeviceModel() + "\"");
                database.execSQL("ALTER TABLE session_table ADD COLUMN sdk_version TEXT DEFAULT \"14.0.0\"");
                Context context = AppContextProvider.getContext();
                database.execSQL("ALTER TABLE session_table ADD COLUMN app_version TEXT DEFAULT \""
                        + (context == null ? null : AppIdentifier.getAppVersion(context)) + "\"");
                database.execSQL("ALTER TABLE session_table ADD COLUMN crash_reporting_enabled INTEGER DEFAULT " + (ThemeUtils.isCrashEnabled() ? 1 : 0));
                database.execSQL("ALTER TABLE session_table ADD COLUMN sync_status INTEGER DEFAULT 0");
                ApplicationState.getInstance().getClass();
                database.execSQL("ALTER TABLE session_table ADD COLUMN app_token TEXT DEFAULT \"" + ReplayConfigProvider.getConfig().token + "\"");
                String emptyKeys = new JSONArray().toString();
                database.execSQL("ALTER TABLE session_table ADD COLUMN user_attributes_keys TEXT DEFAULT \"" + emptyKeys + "\"");
                database.execSQL("ALTER TABLE session_table ADD COLUMN user_events_keys TEXT DEFAULT \"" + emptyKeys + "\"");
                database.execSQL("ALTER TABLE session_table ADD COLUMN users_page_enabled INTEGER DEFAULT 1");
                return;
            default:
                // IF NOT EXISTS lets this run again without error. ON DELETE CASCADE removes
                // attributes along with their log row when foreign keys are enforced.
                database.execSQL("CREATE TABLE IF NOT EXISTS apm_network_traces_attributes ( attribute_id INTEGER PRIMARY KEY AUTOINCREMENT,trace_id INTEGER,attribute_key TEXT,attribute_value TEXT,CONSTRAINT trace_id FOREIGN KEY (trace_id) REFERENCES apm_network_log(log_id) ON DELETE CASCADE )");
                database.execSQL("CREATE TABLE IF NOT EXISTS dangling_apm_network_traces_attributes ( attribute_id INTEGER PRIMARY KEY AUTOINCREMENT,trace_id INTEGER,attribute_key TEXT,attribute_value TEXT,CONSTRAINT trace_id FOREIGN KEY (trace_id) REFERENCES dangling_apm_network_log(log_id) ON DELETE CASCADE )");
                return;
        }
    }

    @Override
    public void i() {
    }

    @Override
    public void j() {
    }

    @Override
    public boolean k(int cameraId, int quality) {
        return CamcorderProfile.hasProfile(cameraId, quality);
    }

    /**
     * Both network callbacks ignore the call and its outcome.
     */
    @Override
    public void l(Call call, Throwable error) {
    }

    @Override
    public void m(Call call, Response response) {
    }

    @Override
    public void n() {
    }

    /**
     * The whole load runs under this instance's lock. s and u are called first so the shared
     * caches exist before their static loaders run; each span's cached events are appended to its
     * own events list.
     */
    public List o(String sessionId) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        List list;
        synchronized (this) {
            s();
            list = TraceFeatureFactory.loadFragmentSpans(sessionId);
            // With no spans the result is EmptyList.INSTANCE rather than the loaded empty list.
            if (list.isEmpty()) {
                list = null;
            }
            if (list != null) {
                for (FragmentSpansCacheModel fragmentSpansCacheModel : (List<FragmentSpansCacheModel>) list) {
                    List events = fragmentSpansCacheModel.events;
                    u();
                    events.addAll(EventsCacheHandler.loadEvents(fragmentSpansCacheModel.id));
                }
            } else {
                list = EmptyList.INSTANCE;
            }
        }
        return list;
    }

    @Override
    public ProfileResult x(int id, int type) {
        // Returns a new DefaultProfileResult for any id and type.
        return new DefaultProfileResult();
    }

    @Override
    public void z(ProfileEvent event) {
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
