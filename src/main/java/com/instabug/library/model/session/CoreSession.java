package com.instabug.library.model.session;

import model.SessionConfig;

/** A session of the SDK core (before v3 sessions): its id and when it started. */
public class CoreSession implements SessionConfig {
    public final String id;
    public final long startTimestampMicros;

    public CoreSession(String id, long startTimestampMicros) {
        this.id = id;
        this.startTimestampMicros = startTimestampMicros;
    }

    @Override
    public String getId() {
        return id;
    }
}
