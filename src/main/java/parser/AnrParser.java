package parser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;

import app.trace.TraceParser;
import lang.Pair;
import lang.Pair2;

/**
 * As used by its caller (anr.AnrReporter.buildAnrFromStream): parses an ANR's thread dump text
 * (app.trace.TraceParser) into the main thread (first) and the other threads (second).
 */
public final class AnrParser {
    private AnrParser() {
    }

    public static Pair<JSONObject, JSONArray> parse(InputStream trace, String message) throws JSONException {
        try {
            Pair2 parsed = TraceParser.parse(trace, message);
            return new Pair<>((JSONObject) parsed.first, (JSONArray) parsed.second);
        } catch (IOException e) {
            throw new JSONException("ANR trace couldn't be read: " + e.getMessage());
        }
    }
}
