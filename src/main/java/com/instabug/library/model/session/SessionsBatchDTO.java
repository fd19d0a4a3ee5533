package com.instabug.library.model.session;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** One upload of finished sessions: the fields common to all of them plus each session's own. */
public final class SessionsBatchDTO {
    public final Map<String, Object> commonKeys;
    public final List<SessionLocalEntity> sessions;

    public SessionsBatchDTO(Map<String, Object> commonKeys, List<SessionLocalEntity> sessions) {
        this.commonKeys = commonKeys;
        this.sessions = new ArrayList<>(sessions);
    }
}
