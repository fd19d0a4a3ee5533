/*
 * A holder whose meaning depends on kind, which each constructor fixes and which the untyped
 * fields payload, timestamp and source follow. Kind 1 pages through one app id's raw_events rows,
 * using timestamp as the last-read rowid so each loadRawEvents call resumes after the previous
 * batch. Kind 2 wraps an upstream q_2 and forwards its getters, falling back to UNKNOWN values or
 * its own timestamp when there is no upstream. Kind 3 holds two velocity trackers. Kind 0 only
 * formats a session-start text in toString.
 */
package app.telemetry;

import app.diagnostics2.AppIdFormatter;
import app.diagnostics2.DatabaseHelper;
import app.diagnostics2.RawEvent;
import app.diagnostics2.SessionContinuation;
import androidx.compose.ui.input.pointer.util.VelocityTracker1D;
import androidx.compose.ui.input.pointer.util.VelocityTracker1D.Strategy;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.hardware.camera2.CaptureResult;

import androidx.camera.core.impl.n_2;
import androidx.camera.core.impl.o_2;
import androidx.camera.core.impl.p_2;
import androidx.camera.core.impl.q_2;
import androidx.camera.core.impl.y0_2;

import com.google.android.gms.internal.measurement.RawEventMessageBuilder;
import com.google.android.gms.internal.measurement.RawEventMessage;
import com.google.android.gms.internal.measurement.MessageBuilder;

import app.common.MapSessionHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EventStream implements q_2 {
    /**
     * Fixed at construction; it decides how payload, timestamp and source are to be read.
     */
    public final int kind;
    public Object payload;
    /**
     * Kind 1 uses it as the highest rowid read so far, starting at -1. Kind 2 uses it as its own
     * timestamp. Kind 0 prints it as free memory.
     */
    public long timestamp;
    public Object source;

    public EventStream(com.google.android.material.datepicker.c_2 builder) {
        super();
        // Sets only kind 4; payload, timestamp and source keep their default null or 0.
        this.kind = 4;
    }

    @Override
    public y0_2 a() {
        // Returns the option bundle stored in payload by the kind 2 constructor.
        return (y0_2) this.payload;
    }

    // Delegates to the wrapped result if there is one, otherwise uses the stored timestamp.
    @Override
    public long b() {
        q_2 upstream = (q_2) this.source;
        if(upstream != null) {
            return upstream.b();
        }
        long ts = this.timestamp;
        // -1 marks "no timestamp", so it throws instead of returning the marker.
        if(ts == -1) {
            throw new IllegalStateException("No timestamp is available.");
        }
        return ts;
    }

    // Reads the next batch of raw events after the last seen row id and advances that row id.
    public List loadRawEvents() {
        DatabaseHelper db = (DatabaseHelper)this.payload;
        List result = new ArrayList();

        // The query is bound to the rowid seen before this call. Example: timestamp 41 matches
        // rowid 42 onward; after a full batch ending at rowid 1041, the next call starts after
        // 1041.
        String[] args = new String[]{(String)this.source, String.valueOf(this.timestamp)};
        Cursor cursor = null;
        try {
            // Rows come in ascending rowid with at most 1000 per call, so successive calls page
            // forward without overlap.
            cursor = db.getWritableDatabase().query("raw_events", new String[]{"rowid", "name", "timestamp", "metadata_fingerprint", "data", "realtime"}, "app_id = ? and rowid > ?", args, null, null, "rowid", "1000");
            if(cursor.moveToFirst()) {
                do {
                    long value = cursor.getLong(0);
                    long value2 = cursor.getLong(3);
                    // The realtime column counts as true only when it holds exactly 1.
                    boolean flag = cursor.getLong(5) == 1L;
                    byte[] blob = cursor.getBlob(4);
                    // The rowid advances before the blob is parsed, so a row that fails to merge
                    // is skipped for good rather than read again next call.
                    if(value > this.timestamp) {
                        this.timestamp = value;
                    }

                    MessageBuilder builder;
                    try {
                        builder = (RawEventMessageBuilder) SessionContinuation.mergeFrom(RawEventMessage.B(), blob);
                    }
                    catch (IOException e) {
                        db.getLogger().errors.logError(AppIdFormatter.formatAppId(((String)source)), e, "Data loss. Failed to merge raw event. appId");
                        // In a do-while, continue still runs the moveToNext condition, so the loop
                        // goes on with the next row.
                        continue;
                    }

                    String name = cursor.getString(1);
                    if(name == null) {
                        // A null name is replaced with an empty string before it is set on the
                        // message.
                        name = "";
                    }
                    builder.f();
                    RawEventMessage.w((RawEventMessage) builder.b, name);

                    long time = cursor.getLong(2);
                    builder.f();
                    RawEventMessage.y(time, (RawEventMessage) builder.b);

                    // Each RawEvent pairs the rowid, the metadata fingerprint and the realtime
                    // flag with the built message, whose name and time come from their own
                    // columns.
                    result.add(new RawEvent(value, value2, flag, (RawEventMessage)builder.d()));
                }
                while(cursor.moveToNext());
            } else {
                // With no matching rows it returns an empty list and leaves timestamp unchanged.
                return Collections.emptyList();
            }
        }
        catch(SQLiteException e) {
            // On a query error it logs and falls through to return the rows gathered before the
            // failure, possibly none, keeping any rowid advance already made.
            db.getLogger().errors.logError(AppIdFormatter.formatAppId(((String)this.source)), e, "Data loss. Error querying raw events batch. appId");
        }
        finally {
            // cursor stays null when the query call itself threw.
            if(cursor != null) {
                cursor.close();
            }
        }

        return result;
    }

    @Override
    public n_2 d() {
        q_2 upstream = (q_2) this.source;
        // Forwards to the upstream when there is one, otherwise reports UNKNOWN; f and i below
        // follow the same rule.
        return upstream != null ? upstream.d() : n_2.UNKNOWN;
    }

    @Override
    public p_2 f() {
        q_2 upstream = (q_2) this.source;
        return upstream != null ? upstream.f() : p_2.UNKNOWN;
    }

    @Override
    public CaptureResult h() {
        // Never exposes a camera2 result; it always returns null.
        return null;
    }

    @Override
    public o_2 i() {
        q_2 upstream = (q_2) this.source;
        return upstream != null ? upstream.i() : o_2.UNKNOWN;
    }

    /**
     * Kind 1: reads raw events of the given app id from the database.
     */
    public EventStream(DatabaseHelper db, String appId) {
        this.kind = 1;
        this.payload = db;
        // Starting at -1 lets the first query's "rowid > ?" take rows from the lowest rowid up.
        this.timestamp = -1;
        MapSessionHelper.checkNotEmpty(appId);
        this.source = appId;
    }

    /**
     * Kind 2: wraps another capture result with its own tag bundle and timestamp.
     */
    public EventStream(q_2 upstream, y0_2 options, long timestamp) {
        this.kind = 2;
        this.source = upstream;
        this.payload = options;
        this.timestamp = timestamp;
    }

    /**
     * Kind 3 sets up two velocity trackers (x and y, least squares of degree 2); other kinds keep
     * their fields empty.
     */
    public EventStream(int kind) {
        this.kind = kind;

        switch (kind) {
            case 3: {
                // Both trackers share the same strategy and false flag; the case then falls into
                // the empty default, which adds nothing.
                final Strategy LSQ2 = Strategy.Lsq2;
                this.source = new VelocityTracker1D(false, LSQ2);
                this.payload = new VelocityTracker1D(false, LSQ2);
            }
            default: {}
        }
    }


    @Override
    public String toString() {
        // Only kind 0 has its own text: app token from source, OS version from payload and free
        // memory from timestamp. Every other kind uses Object.toString.
        switch (this.kind) {
            case 0: {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("\n");
                stringBuilder.append("session started");
                stringBuilder.append("\n");
                stringBuilder.append("AppToken: ");
                stringBuilder.append((String) this.source);
                stringBuilder.append("\n");
                stringBuilder.append("OS Version: ");
                stringBuilder.append((String) this.payload);
                stringBuilder.append("\n");
                stringBuilder.append("sdk version: ");
                stringBuilder.append("14.0.0");
                stringBuilder.append("\n");
                stringBuilder.append("free memory: ");
                stringBuilder.append(this.timestamp);
                stringBuilder.append("\n\n");
                return stringBuilder.toString();
            }

            default: {
                return super.toString();
            }
        }
    }
}
