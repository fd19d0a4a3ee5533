package app.telemetry;

import org.json.JSONException;
import org.json.JSONObject;

import app.log2.LogEntry;

/**
 * One user step (an activity or dialog event, or a gesture on a view): when it happened, the
 * readable message, its kind and the interaction details. Built by app.chat.sync.TaskCallable and
 * the gesture capture, kept by app.chat.sync.UserStepRecorder.
 */
public final class UserStep implements LogEntry {
    public long timestamp;
    public String message;
    /** The raw event name given to setType, e.g. "ACTIVITY_RESUMED" or "tap". */
    public String rawType;
    public StepType type = StepType.NOT_AVAILABLE;
    public InteractionEvent details;
    /** What the step was done on (an app.steps.UserStepArgs: view text, view and screen class). */
    public Object args;

    public UserStep() {
    }

    /** Keeps the raw event name and maps it to a StepType by key or name (else NOT_AVAILABLE). */
    public final void setType(String eventType) {
        this.rawType = eventType;
        StepType matched = StepType.NOT_AVAILABLE;
        if (eventType != null) {
            for (StepType candidate : StepType.values()) {
                if (candidate.toString().equalsIgnoreCase(eventType) || candidate.name().equalsIgnoreCase(eventType)) {
                    matched = candidate;
                    break;
                }
            }
        }
        this.type = matched;
    }

    @Override
    public final String getLogType() {
        return "USER_STEP";
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("timestamp", timestamp);
        json.put("log_type", "USER_STEP");
        json.put("message", message);
        json.put("type", rawType);
        if (details != null) {
            json.put("args", new JSONObject(details.toJson()));
        }
        return json;
    }
}
