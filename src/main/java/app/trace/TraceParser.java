/*
 * Walks a thread dump line by line. Each line matching HEADER starts a new JSON thread object, and
 * the following lines that begin with "at " or "native:" are added to that thread's stack text.
 * The first thread named main, or with tid 1, becomes the main thread. All other threads go into
 * the array in the order they appear.
 */
package app.trace;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import lang.Pair2;

/**
 * Reads an ANR trace (the system's thread dump text) into the main thread (first: an object with
 * its name, state, stack and the error message) and the other threads (second: an array of
 * objects with name, state and stack).
 */
public final class TraceParser {
    /** A thread header: "name" prio=5 tid=1 State. */
    private static final Pattern HEADER = Pattern.compile("^\"(.*)\".*\\btid=(\\d+)\\s+(\\w+).*$");

    private TraceParser() {
    }

    public static Pair2 parse(InputStream trace, String message) throws IOException, JSONException {
        JSONObject main = null;
        JSONArray others = new JSONArray();
        JSONObject current = null;
        StringBuilder stack = null;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(trace, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                Matcher header = HEADER.matcher(line);
                // For example, the line "main" prio=5 tid=1 Native gives threadName main, threadId
                // 1 and threadState Native.
                if (header.matches()) {
                    // A thread's stack is stored only when the next header arrives, so the thread
                    // still open is saved here before current is replaced.
                    if (current != null) {
                        current.put("stackTrace", stack.toString());
                    }
                    current = new JSONObject();
                    current.put("threadName", header.group(1));
                    current.put("threadId", Long.parseLong(header.group(2)));
                    current.put("threadState", header.group(3));
                    stack = new StringBuilder();
                    // Only the first match becomes main, so a later thread that is also named main
                    // or has tid 1 goes into others.
                    if (main == null && ("main".equals(header.group(1)) || "1".equals(header.group(2)))) {
                        main = current;
                    } else {
                        others.put(current);
                    }
                } else if (current != null) {
                    String trimmed = line.trim();
                    if (trimmed.startsWith("at ") || trimmed.startsWith("native:")) {
                        stack.append(trimmed).append('\n');
                    }
                }
            }
        }
        // Saves the stack of the last thread, because no later header closes it.
        if (current != null) {
            current.put("stackTrace", stack.toString());
        }
        // When no main thread was found, a placeholder with an empty stack still carries the
        // error.
        if (main == null) {
            main = new JSONObject();
            main.put("threadName", "main");
            main.put("stackTrace", "");
        }
        JSONObject error = new JSONObject();
        error.put("name", "ANRError");
        error.put("message", message);
        main.put("error", error);
        return new Pair2(main, others);
    }
}
