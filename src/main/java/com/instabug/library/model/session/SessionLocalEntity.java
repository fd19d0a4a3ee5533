package com.instabug.library.model.session;

/** A session row as stored locally (session_table), by its session id. */
public class SessionLocalEntity {
    private final String id;

    public SessionLocalEntity(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
