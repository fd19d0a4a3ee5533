package com.instabug.library.model.session;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Turns sessions into database rows and session batches into the sessions upload request. */
public final class SessionMapper {
    private SessionMapper() {
    }

    /** The session_table row of a session. */
    public static ContentValues toContentValues(SessionLocalEntity session) {
        ContentValues values = new ContentValues();
        values.put("session_id", session.getId());
        return values;
    }

    public static List<String> toIDs(SessionsBatchDTO batch) {
        List<String> ids = new ArrayList<>();
        for (SessionLocalEntity session : batch.sessions) {
            ids.add(session.getId());
        }
        return ids;
    }

    /** The batch as the sessions endpoint takes it: common keys at the top, sessions under "ses". */
    public static JSONObject toJson(SessionsBatchDTO batch) {
        JSONObject json = new JSONObject();
        try {
            if (batch.commonKeys != null) {
                for (Map.Entry<String, Object> entry : batch.commonKeys.entrySet()) {
                    json.put(entry.getKey(), entry.getValue());
                }
            }
            JSONArray sessions = new JSONArray();
            for (SessionLocalEntity session : batch.sessions) {
                sessions.put(new JSONObject().put("id", session.getId()));
            }
            json.put("ses", sessions);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    /** The POST /sessions/v3 request carrying the batch JSON. */
    public static network.Request toRequest(JSONObject json) {
        network.RequestBuilder builder = new network.RequestBuilder();
        builder.endpoint = "/sessions/v3";
        builder.method = "POST";
        builder.jsonBody = json;
        return builder.build();
    }
}
