package diagevents;

import eventtypes.EventType;

/** One SDK diagnostic event: its type, action and source. */
public final class DiagnosticEvent {
    public final EventType type;
    public final String action;
    public final String source;

    public DiagnosticEvent(EventType type, String action, String source) {
        this.type = type;
        this.action = action;
        this.source = source;
    }
}
