package app.util;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import app.diagnostics3.NetworkDiagnostics;

public abstract class CacheRecordJson {
    /**
     * Any JSONException yields a default record instead of an error. That covers bad JSON, a
     * missing key and a wrong value type.
     */
    public static final NetworkDiagnostics parseRecord(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            Date date = new Date(jsonObject.getLong("date"));
            return new NetworkDiagnostics(date, jsonObject.getInt("success_count"),
                jsonObject.getInt("fail_count"));
        } catch (JSONException ex) {
            return new NetworkDiagnostics();
        }
    }

    /**
     * These keys must stay in step with parseRecord.
     */
    public static final String toJson(NetworkDiagnostics entry) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("date", entry.date.getTime());
        jsonObject.put("success_count", entry.successCount);
        jsonObject.put("fail_count", entry.failCount);
        String jsonStr = jsonObject.toString();
        Intrinsics.checkNotNullExpressionValue(jsonStr, "json.toString()");
        return jsonStr;
    }

    /**
     * Returns the last value reached from start toward end by step. Example: 0, 10, 3 gives 9, and
     * 10, 1, -3 gives 1. An empty range returns end unchanged, and a zero step throws.
     */
    public static final int alignToStep(int start, int end, int step) {
        if (step > 0) {
            if (start < end) {
                int mod1 = end % step;
                // Java % keeps the dividend's sign, so negative remainders are shifted into
                // 0..step-1.
                if (mod1 < 0) {
                    mod1 += step;
                }

                int mod2 = start % step;
                if (mod2 < 0) {
                    mod2 += step;
                }

                int modResult = mod1 - mod2;
                if (modResult < 0) {
                    modResult += step;
                }

                end -= modResult;
            }
        } else {
            if (step >= 0) {
                throw new IllegalArgumentException("Step is zero.");
            }

            if (start > end) {
                int stepAbs = -step;
                int mod1 = start % stepAbs;
                if (mod1 < 0) {
                    mod1 += stepAbs;
                }

                int mod2 = end % stepAbs;
                if (mod2 < 0) {
                    mod2 += stepAbs;
                }

                int modResult = mod1 - mod2;
                if (modResult < 0) {
                    modResult += stepAbs;
                }

                end += modResult;
            }
        }

        return end;
    }
}
