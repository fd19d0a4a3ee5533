package tasks;

import java.util.ArrayList;
import java.util.UUID;

/**
 * As used by its callers: one recorded user step of the SDK's repro-steps tracker
 * (SessionTracker): a screen, tap, keyboard, foreground/background ... event. A screen event can
 * hold child steps (addEvent); a visual step carries its screenshot and, once saved, the
 * attachment naming the image file.
 */
public final class SessionEvent {
    /** Step type, e.g. "APPLICATION_FOREGROUND", "COMPOSE_STARTED", "TAP". */
    public final String type;
    /** Category of the step (its type). */
    public final String category;
    /** Readable step text (the message, else the type). */
    public String name;
    public String id;
    public final long timestamp;
    public String screenName;
    public String sessionId;
    public String message;
    public boolean userInitiated;
    public Object extras;
    /** Position of a visual step among the screenshots of this tracker (file name "step" + index). */
    public int stepIndex;
    /** The saved screenshot's description (file and step name), set once it is written. */
    public Object attachment;
    /** The captured screen of a visual step, before it is saved. */
    public Object screenshot;
    /** (first, second) values shown with the step (e.g. view label and class); may be null. */
    public app.lang.ValuePair pair;
    /** The child steps recorded inside this event, oldest first. */
    public final ArrayList<SessionEvent> steps = new ArrayList<>();
    /** The event this one was recorded inside; null for a top-level event. */
    public SessionEvent parent;

    public SessionEvent(String type, String screenName, String sessionId, String message,
                        boolean userInitiated, Object extras) {
        this.type = type;
        this.category = type;
        this.screenName = screenName;
        this.sessionId = sessionId;
        this.message = message;
        this.userInitiated = userInitiated;
        this.extras = extras;
        this.name = message != null && !message.isEmpty() ? message : type;
        this.id = UUID.randomUUID().toString();
        this.timestamp = System.currentTimeMillis();
    }

    public SessionEvent getParent() {
        return parent;
    }

    /** Records a child step inside this event. */
    public void addEvent(SessionEvent child) {
        if (child == null) {
            return;
        }
        child.parent = this;
        synchronized (steps) {
            steps.add(child);
        }
    }

    /** The last child step, or null when none. */
    public SessionEvent lastStep() {
        synchronized (steps) {
            return steps.isEmpty() ? null : steps.get(steps.size() - 1);
        }
    }

    /** Removes and returns the last child step, or null when none. */
    public SessionEvent removeLastStep() {
        synchronized (steps) {
            return steps.isEmpty() ? null : steps.remove(steps.size() - 1);
        }
    }

    /** A report's steps as their JSON array text (each with its id, parent, event, name, screen and time). */
    public static String toJson(java.util.List steps) {
        org.json.JSONArray array = new org.json.JSONArray();
        try {
            for (Object item : steps) {
                SessionEvent step = (SessionEvent) item;
                array.put(new org.json.JSONObject().put("id", step.id)
                        .put("parent_id", step.parent == null ? null : step.parent.id)
                        .put("event", step.category).put("name", step.name)
                        .put("screen_name", step.screenName).put("timestamp", step.timestamp)
                        .put("screenshot_id", step.attachment));
            }
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        return array.toString();
    }

    @Override
    public String toString() {
        return "SessionEvent(" + type + ", screen=" + screenName + ", message=" + message + ")";
    }
}
