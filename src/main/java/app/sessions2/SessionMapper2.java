/*
 * Bundles many small callback implementations in one class. The constructor's mode chooses the
 * behaviour of the methods that switch on it: apply, getSessionType, getLoggerFactory, toString
 * and getValue. The other methods ignore mode and are no-ops, return fixed results or read the
 * ErrorLogger singleton. readRows turns a joined cursor of session rows and attribute rows into a
 * list of session objects, one per run of equal ids, each with a map of its key/value pairs. apply
 * either returns its input unchanged or copies a map while filtering its entries.
 */
package app.sessions2;

import app.camera.CompositeHandler;

import app.logging.ErrorLogger;

import kotlin.jvm.internal.Intrinsics;

import app.encoding.IntEncoding;

import app.diagnostics2.ValueResolver;
import app.diagnostics2.ValueSource;

import app.camera3.TagClickListener;

import app.clicks.ClickListenerAdapter;

import com.google.android.gms.tasks.Task;
import app.tasks.ResultTransformer;
import com.google.android.gms.tasks.Tasks;

import app.sinks.DataSink;

import app.sessions.ActionClickListener;

import app.store.StoreAdapter;

import app.requests.ActionClickListener2;
import app.network.BaseMenuFragment;
import app.requests.ErrorResult;
import app.requests.RequestInfo;
import app.requests.ResultCode;

import app.actions.ActionCallback;
import app.callbacks.SessionCallback;
import app.results.ResultCallback;
import app.providers.ResultProvider;

import app.pool.MapPool;
import settings.SettingsProvider;
import app.fallback.FallbackProvider;

import app.holder.ExperimentTask;
import app.timing.ResultBuilder;

import android.database.Cursor;
import android.os.Looper;

import com.google.android.gms.internal.measurement.E4_2;
import com.google.android.gms.internal.measurement.G4_2;
import com.google.android.gms.internal.measurement.H3_2;
import com.google.android.gms.internal.measurement.J3_2;
import com.google.android.gms.internal.measurement.k3_2;
import com.google.android.gms.internal.measurement.l4_2;
import com.google.android.gms.internal.measurement.m3_2;
import com.google.android.gms.internal.measurement.n4_2;
import com.google.android.gms.internal.measurement.q3_2;
import com.google.android.gms.internal.measurement.SessionsFlagGroup;
import com.google.android.gms.internal.measurement.s3_2;
import com.google.android.gms.internal.measurement.SessionsFlags;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListMap;

import app.util.AttributeValidator;

public final class SessionMapper2 implements ActionCallback, SessionCallback, IntEncoding, ValueResolver, ValueSource, ResultCallback, ClickListenerAdapter, DataSink, app.cursor.CursorReader, ActionClickListener2, ResultTransformer, ResultProvider {

    public final int mode;

    public SessionMapper2(int i) {
        this.mode = i;
    }

    @Override
    public final void reset() {

    }

    @Override
    public final Object apply(Object obj) {
        // Mode 3 passes the input through; every other mode treats it as a HashMap of strings and
        // filters it.
        switch (mode) {
            case 3:
                return obj;
            default:
                HashMap hashMap = (HashMap) obj;
                HashMap hashMap2 = new HashMap();
                // A null map gives an empty result; the input map itself is not modified.
                if (hashMap != null) {
                    for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                        // An entry is kept only when its key's MapPool flag is not 1 and the
                        // key/value pair passes AttributeValidator; e.g. {"a":"x","b":"y"} where
                        // "b" has flag 1 yields {"a":"x"} if "a" is valid.
                        if (MapPool.getFlag((String) entry.getKey()) != 1 && AttributeValidator.isValidUserAttribute((String) entry.getKey(), (String) entry.getValue())) {
                            hashMap2.put((String) entry.getKey(), (String) entry.getValue());
                        }
                    }
                }
                return hashMap2;
        }
    }

    @Override
    public final void onResult(Object obj) {

    }

    @Override
    public final String resolve(String str, String str2) {
        return null;
    }

    @Override
    public final Object createMap() {
        // The map is sorted and concurrent, so keys must be mutually comparable and null keys are
        // rejected.
        return new ConcurrentSkipListMap();
    }

    @Override
    public final void onStart() {

    }

    @Override
    public final ArrayList readRows(Cursor cursor) {
        ArrayList arrayList = null;
        Cursor cursor2 = (Cursor) cursor;
        // Returns null, not an empty list, for a null cursor or one with no rows; moveToFirst also
        // positions the loop on the first row.
        if (cursor2 != null) {
            Cursor cursor3 = cursor2.moveToFirst() ? cursor2 : null;
            if (cursor3 != null) {
                arrayList = new ArrayList();
                // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing,
                // so the query must select all ten columns.
                int columnIndexOrThrow = cursor3.getColumnIndexOrThrow("id");
                int columnIndexOrThrow2 = cursor3.getColumnIndexOrThrow("name");
                int columnIndexOrThrow3 = cursor3.getColumnIndexOrThrow("start_time_stamp_mu");
                int columnIndexOrThrow4 = cursor3.getColumnIndexOrThrow("start_time_mu");
                int columnIndexOrThrow5 = cursor3.getColumnIndexOrThrow("end_time_mu");
                int columnIndexOrThrow6 = cursor3.getColumnIndexOrThrow("end_reason");
                int columnIndexOrThrow7 = cursor3.getColumnIndexOrThrow("is_background");
                int columnIndexOrThrow8 = cursor3.getColumnIndexOrThrow("first_core_session_id");
                int columnIndexOrThrow9 = cursor3.getColumnIndexOrThrow("key");
                int columnIndexOrThrow10 = cursor3.getColumnIndexOrThrow("value");
                // -1 marks that no session has started, so the first row starts a session unless
                // its id is also -1; in that case map stays null and the null check below skips
                // its pair.
                long j = -1;
                Map map = null;
                // Rows sharing an id belong to one session; each row may add one key/value attribute.
                do {
                    long j2 = cursor3.getLong(columnIndexOrThrow);
                    // Grouping relies on rows of one id being adjacent; an id that reappears after
                    // another id is read as a new session. Rows (1,k1,v1),(1,k2,v2),(2,null,null)
                    // give two sessions: the first with {k1=v1, k2=v2}, the second with an empty
                    // map.
                    if (j != j2) {
                        map = new HashMap();
                        String string = cursor3.getString(columnIndexOrThrow2);
                        Intrinsics.checkNotNullExpressionValue(string, "cursor.getString(nameIndex)");
                        long j3 = cursor3.getLong(columnIndexOrThrow3);
                        long j4 = cursor3.getLong(columnIndexOrThrow4);
                        Long l = cursor3.getLong(columnIndexOrThrow5);
                        // getLong never gives null, so the column is tested separately to report a
                        // missing end time as null.
                        if (cursor3.isNull(columnIndexOrThrow5)) {
                            l = null;
                        }
                        int i = cursor3.getInt(columnIndexOrThrow6);
                        // Only 1 reads as background; 0 or any other value is false.
                        boolean z = cursor3.getInt(columnIndexOrThrow7) == 1;
                        String string2 = cursor3.getString(columnIndexOrThrow8);
                        arrayList.add(new ActionClickListener(string, j3, j4, l, i, z, string2, map));
                        j = j2;
                    }
                    // The pair goes into the map handed to this session's constructor, so later
                    // rows with the same id keep adding to that map.
                    String string3 = cursor3.getString(columnIndexOrThrow9);
                    if (string3 != null) {
                        String string4 = cursor3.getString(columnIndexOrThrow10);
                        // A row with a key but a null value adds nothing.
                        if (string4 != null && map != null) {
                            map.put(string3, string4);
                        }
                    }
                } while (cursor3.moveToNext());
            }
        }
        return arrayList;
    }

    @Override
    public final String getSessionType() {
        switch (mode) {
            // Mode 17 is the only one reporting "anr"; every other mode reports "crash".
            case 17:
                return "anr";
            default:
                return "crash";
        }
    }

    @Override
    public final CompositeHandler createRequest(RequestInfo requestInfo, TagClickListener tag) {
        // With no session on the tag, no request is built; otherwise a fixed handler wrapping
        // ErrorResult 6001 is returned.
        if (tag.session == null) {
            return null;
        }
        return new CompositeHandler(12, new ErrorResult(6001, new BaseMenuFragment()));
    }

    @Override
    public final int resolveFlag(TagClickListener tag) {
        // Mirrors createRequest: returns 1 exactly when that method would build a request.
        if (tag.session != null) {
            return 1;
        }
        return 0;
    }

    @Override
    public final ResultCode getResult(RequestInfo requestInfo, TagClickListener tag) {
        return ResultCode.DEFAULT;
    }

    @Override
    public final app.functions.NullaryFunction getLoggerFactory() {
        switch (mode) {
            // Mode 17 gets SettingsProvider, matching its "anr" choice in getSessionType; other
            // modes get FallbackProvider.
            case 17:
                return SettingsProvider.INSTANCE;
            default:
                return FallbackProvider.INSTANCE;
        }
    }

    @Override
    public final void attach(Looper looper, StoreAdapter storeAdapter) {

    }

    @Override
    public final Object createCache(ExperimentTask experimentTask) {
        return new ResultBuilder();
    }

    @Override
    public final String getVersion() {
        // Each call reads the current ErrorLogger singleton, so results follow changes made to it.
        return ErrorLogger.getInstance().version;
    }

    @Override
    public final Object call() {
        return ErrorLogger.getInstance().payload;
    }

    @Override
    public final String toString() {
        switch (mode) {
            // Only mode 28 has a custom name.
            case 28:
                return "EmptyConsumer";
            default:
                return super.toString();
        }
    }

    @Override
    public final Task mapResult(Object obj) {
        Void ignored = (Void) obj;
        // The input is ignored; the returned Task is already complete with TRUE.
        return Tasks.forResult(Boolean.TRUE);
    }

    @Override
    public final Object getValue() {
        // Each case makes a call on a static holder before reading its value. Boolean and Long
        // results are checked with getClass(), which throws NullPointerException when the value is
        // null. Modes outside 6 to 15 fall to the default case.
        switch (mode) {
            case 6:
                SessionsFlagGroup.b.get();
                Boolean bool = (Boolean) SessionsFlags.k.a();
                bool.getClass();
                return bool;
            case 7:
                H3_2.b.get();
                Boolean bool2 = (Boolean) J3_2.a.a();
                bool2.getClass();
                return bool2;
            case 8:
                q3_2.b.get();
                Boolean bool3 = (Boolean) s3_2.a.a();
                bool3.getClass();
                return bool3;
            case 9:
                k3_2.b.get();
                Long l = (Long) m3_2.d0.a();
                l.getClass();
                return l;
            case 10:
                k3_2.b.get();
                Long l2 = (Long) m3_2.O.a();
                l2.getClass();
                return l2;
            case 11:
                l4_2.b.get();
                Boolean bool4 = (Boolean) n4_2.a.a();
                bool4.getClass();
                return bool4;
            case 12:
                k3_2.b.get();
                // The long is narrowed to int, so values beyond int range wrap: 4294967297L
                // becomes 1.
                long longValue = ((Long) m3_2.o.a()).longValue();
                return (int) longValue;
            case 13:
                k3_2.b.get();
                // String results are returned without a null check.
                return (String) m3_2.I.a();
            case 14:
                k3_2.b.get();
                return (String) m3_2.f.a();
            case 15:
                E4_2.b.get();
                Boolean bool5 = (Boolean) G4_2.a.a();
                bool5.getClass();
                return bool5;
            default:
                k3_2.b.get();
                return (String) m3_2.E.a();
        }
    }
}
