package exitinfo;

import android.app.ApplicationExitInfo;
import android.content.Context;
import android.util.Log;

import java.io.InputStream;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import anr.AnrRecord;
import anr.capabilities.AnrCapabilities;
import anr.capabilities.DefaultAnrCapabilities;
import anr.exits.ExitRecord;
import anrcommon.ExitReasonReader;
import app.crash2.IncidentType;
import parser.AnrParser;

import lang.Pair;

/**
 * Early ANRs: reads the system's recorded ANR exits since the last early migration (the
 * capabilities keep its time) and turns one into an ANR record from its trace.
 */
public final class AnrExitInfoReader {
    public final AnrCapabilities capabilities;
    public final ExitReasonReader exitReasonReader;

    public AnrExitInfoReader(AnrCapabilities capabilities, ExitReasonReader exitReasonReader) {
        this.capabilities = capabilities;
        this.exitReasonReader = exitReasonReader;
    }

    /** The ANR exits recorded after the last early migration, up to now. */
    public Iterable getExitInfoList(ExitReasonReader reader, Context context) {
        DefaultAnrCapabilities caps = (DefaultAnrCapabilities) capabilities;
        Object last = caps.lastEarlyAnrMigrationDelegate.getValue(DefaultAnrCapabilities.properties[1], caps);
        long from = last instanceof Number ? ((Number) last).longValue() : 0L;
        return reader.read(context, from, System.currentTimeMillis());
    }

    /** An ANR record (id: the exit's time) parsed from the exit's trace; null without a trace or if it cannot be read. */
    public static AnrRecord toAnrRecord(ExitRecord exitInfo, Context context) {
        Object info = exitInfo.infoHolder.value;
        if (!(info instanceof ApplicationExitInfo)) {
            return null;
        }
        String message = "ANRError: Application Not Responding for at least 5000 ms.";
        try (InputStream trace = ((ApplicationExitInfo) info).getTraceInputStream()) {
            if (trace == null) {
                return null;
            }
            Pair<JSONObject, JSONArray> parsed = AnrParser.parse(trace, message);
            AnrRecord record = new AnrRecord(String.valueOf(exitInfo.timestamp), parsed.first.toString(), parsed.second.toString(), message, null, null);
            record.incidentType = IncidentType.ANR;
            record.version = "v2";
            record.historical = true;
            return record;
        } catch (Exception e) {
            Log.w("AnrExitInfoReader", "Failed to read ANR trace of exit " + exitInfo.timestamp, e);
            return null;
        }
    }
}
