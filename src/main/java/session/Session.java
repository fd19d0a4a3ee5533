package session;

import java.util.List;

/**
 * As used by its caller (networklog.NetworkLogSerializer): one APM session as it is sent: its
 * id, OS, user, app version, start (µs), sequence number, duration (µs), and what the APM kept in
 * it: lifecycle events (app launches), network logs, frames, explanations and drop counts.
 */
public final class Session {
    public String sessionId;
    public String os;
    public String userId;
    public String appVersion;
    public long startTime;
    public long sequenceNumber;
    public long duration;
    public List lifecycleEvents;
    public List networkLogs;
    public List frames;
    public List explanations;
    public DropStats dropStats;
    /** Its UI traces (model.SessionItem), their counts (stats) and client logs (app.monitor.ExtraJsonWriter). */
    public List items;
    public model.SessionStats stats;
    public List clientLogs;
    /** Its app flows (app.sessions.ActionClickListener), written by app.dispatch2.FlowMapper. */
    public List flows;

    /** How many web view traces its UI traces hold. */
    public int getTotalCount() {
        int count = 0;
        if (items != null) {
            for (Object item : items) {
                List traces = ((model.SessionItem) item).webViewTraces;
                count += traces == null ? 0 : traces.size();
            }
        }
        return count;
    }
}
