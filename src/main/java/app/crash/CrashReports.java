/*
 * Turns a stored crash record into a CrashMetadata summary. toMetadata parses the record's JSON
 * text for an error object and maps the incident type to a display label. It then calls
 * extractExtras to flatten the report's extras JSON into a map of string values. Checked JSON
 * parse failures leave through sneakyThrow unchanged, so callers can see them even though
 * toMetadata declares no exceptions.
 */
package app.crash;

import kotlin.jvm.internal.Intrinsics;

import app.crash2.IncidentType;
import app.telemetry.Report;

import app.util.JsonUtils;

import crash.CrashMetadata;
import crashdata.CrashReport;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class CrashReports {
    public static CrashMetadata toMetadata(CrashReport crash) {
        try {
            JSONObject error;
            Intrinsics.checkNotNullParameter(crash, "crash");
            String id = String.valueOf(crash.id);
            String json = crash.json;
            String errorName = null;
            if (json != null) {
                // A null json leaves error null, so the name and the message both stay unset. A
                // json without an "error" object also gives null here.
                error = new JSONObject(json).optJSONObject("error");
            } else {
                error = null;
            }
            // optString returns an empty string when the key is missing, so the message is null
            // only when there is no error object.
            String errorMessage = error != null ? error.optString("message") : null;
            if (error != null) {
                errorName = error.optString("name");
            }
            // Keeps the name from ever being null: with no error object it becomes an empty
            // string.
            if (errorName == null) {
                errorName = "";
            }
            IncidentType type = crash.getType();
            Intrinsics.checkNotNullExpressionValue(type, "type");
            String typeName;
            // Only the two crash kinds get custom labels. Any other type shows its enum constant
            // name, so Termination shows as "Termination".
            switch (type) {
                case NonFatalCrash:
                    typeName = "Non-Fatal";
                    break;
                case FatalCrash:
                    typeName = "Crash";
                    break;
                default:
                    typeName = type.name();
                    break;
            }
            Report report = crash.report;
            LinkedHashMap extras = report != null ? extractExtras(report) : null;
            return new CrashMetadata(id, errorName, typeName, errorMessage, extras);
        } catch (Throwable thrown) {
            // rethrows checked JSON exceptions unchanged
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns null when the report has no extras. Otherwise it parses them, drops entries whose
     * parsed value is null, and converts each remaining value with String.valueOf, in the parsed
     * map's iteration order.
     */
    public static LinkedHashMap extractExtras(Report report) throws JSONException {
        String str = report.extras;
        if (str == null) {
            return null;
        }
        Map parsed = JsonUtils.toMap(new JSONObject(str));
        LinkedHashMap nonNullValues = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) parsed.entrySet()) {
            if (entry.getValue() != null) {
                nonNullValues.put(entry.getKey(), entry.getValue());
            }
        }
        LinkedHashMap stringValues = new LinkedHashMap(MapsKt.mapCapacity(nonNullValues.size()));
        for (Map.Entry entry2 : (Set<Map.Entry>) nonNullValues.entrySet()) {
            stringValues.put(entry2.getKey(), String.valueOf(entry2.getValue()));
        }
        return stringValues;
    }

    /**
     * The generic cast is erased, so the compiler treats this throw as unchecked while the
     * original throwable propagates as it is.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
