package threads;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * As used by its caller (anr.AnrReporter.createAnr): the stack traces of the live threads now,
 * as the ANR report sends them: threads the incident thread (the one the spec names, else the main
 * thread) with the spec's message, invertedThreads the other threads the filter keeps; each
 * thread {threadName, threadId, threadState, stackTrace (at most maxFrames frames)}.
 */
public final class ThreadSnapshot {
    public final JSONObject threads = new JSONObject();
    public final JSONArray invertedThreads = new JSONArray();

    public ThreadSnapshot(ThreadFilter filter, ThreadSpec spec, Thread crashedThread, int maxFrames) {
        try {
            Thread incident = crashedThread;
            Map<Thread, StackTraceElement[]> traces = Thread.getAllStackTraces();
            if (incident == null) {
                for (Thread thread : traces.keySet()) {
                    if (spec.threadName != null ? spec.threadName.equals(thread.getName()) : thread == android.os.Looper.getMainLooper().getThread()) {
                        incident = thread;
                        break;
                    }
                }
            }
            for (Map.Entry<Thread, StackTraceElement[]> entry : traces.entrySet()) {
                Thread thread = entry.getKey();
                if (thread == incident) {
                    write(threads, thread, entry.getValue(), maxFrames);
                    threads.put("error", new JSONObject().put("message", spec.message).put("name", spec.message));
                } else if (filter.accept(thread)) {
                    JSONObject other = new JSONObject();
                    write(other, thread, entry.getValue(), maxFrames);
                    invertedThreads.put(other);
                }
            }
        } catch (JSONException e) {
            app.util.ErrorLogger.error("IBG-CR", "thread snapshot couldn't be built: " + e.getMessage());
        }
    }

    private static void write(JSONObject json, Thread thread, StackTraceElement[] frames, int maxFrames) throws JSONException {
        StringBuilder stack = new StringBuilder();
        for (int i = 0; i < frames.length && i < maxFrames; i++) {
            stack.append("\tat ").append(frames[i]).append('\n');
        }
        json.put("threadName", thread.getName());
        json.put("threadId", thread.getId());
        json.put("threadState", thread.getState().name());
        json.put("stackTrace", stack.toString());
    }
}
