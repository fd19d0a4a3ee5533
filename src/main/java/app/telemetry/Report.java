package app.telemetry;

import android.content.Context;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The app's state captured with a report (crash, ANR, hang, bug): ids and token, the logs and
 * events gathered for it (as JSON text), the user's data and attributes, where its state file is,
 * and how often sending it was retried. Saved as a serialized object with the report.
 */
public class Report implements Serializable {
    private static final long serialVersionUID = 1L;

    /** Who the report is about (value: the user id). */
    public static final class Metadata implements Serializable {
        private static final long serialVersionUID = 1L;
        public String value;

        public Metadata(String value) {
            this.value = value;
        }
    }

    /** The report's own event log and the files attached to it. */
    public static final class EventLog implements Serializable {
        private static final long serialVersionUID = 1L;
        public final List<Object> attachments = new ArrayList<>();
    }

    public long id;
    public String reportId;
    public long timestamp;
    public String token;
    public String appToken;
    public String sessionId;
    public String appState;
    public String version;
    public boolean historical;
    public int stage;
    public int retryCount;

    public String eventsJson = "[]";
    public String logsJson = "[]";
    public String historyJson = "[]";
    public String logs;
    public String extraLogs;
    public List<Object> consoleLogs = new ArrayList<>();
    public String extras;

    public Object userAttributes;
    public Object userData;
    /** The repro steps recorded up to the incident (app.clips.ui2.CrashReproHelper). */
    public java.util.List interactions;
    public Object userEvents;
    public Object instabugLogs;
    public Object sessionAttributes;
    public Object preferences;
    public Object breadcrumbs;
    public Object rensaFen;
    public Object detection;

    public Metadata metadata;
    public EventLog eventLog = new EventLog();
    public transient Report stateSource;
    public transient Uri stateUri;
    public transient Uri anrStateUri;

    /** A new report state for now, with a fresh report id. */
    public static Report create(Context context) {
        Report report = new Report();
        report.reportId = UUID.randomUUID().toString();
        report.timestamp = System.currentTimeMillis();
        return report;
    }

    /** The state's items, each as a name and value; the report's own fields that are set. */
    public ArrayList<NamedValue> getStateItems(boolean includeLogs) {
        ArrayList<NamedValue> items = new ArrayList<>();
        items.add(new NamedValue("report_id", this.reportId));
        items.add(new NamedValue("session_id", this.sessionId));
        items.add(new NamedValue("app_status", this.appState));
        items.add(new NamedValue("user_attributes", this.userAttributes));
        items.add(new NamedValue("user_data", this.userData));
        items.add(new NamedValue("user_events", this.userEvents));
        items.add(new NamedValue("session_attributes", this.sessionAttributes));
        if (includeLogs) {
            items.add(new NamedValue("console_log", this.consoleLogs == null ? null : this.consoleLogs.toString()));
            // The SDK's log lines: instabugLogs (ANR, fatal hang) or logs (InstabugUtils.populateUserData), once.
            items.add(new NamedValue("instabug_log", this.instabugLogs != null ? this.instabugLogs : this.logs));
            items.add(new NamedValue("user_steps", this.eventsJson));
        }
        return items;
    }

    /** The state as JSON text (the items that have a value). */
    public String getJson() {
        JSONObject json = new JSONObject();
        try {
            for (NamedValue item : getStateItems(true)) {
                if (item.name != null && item.value != null) {
                    json.put(item.name, item.value);
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }

    /** The state to write to its file: the JSON text. */
    public String getState() {
        return getJson();
    }

    /** The file the state of this report is kept in, in the app's files. */
    public File stateFile(Context context) {
        return new File(context.getFilesDir(), "report_state_" + this.reportId + ".json");
    }
}
