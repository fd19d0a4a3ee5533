package controller;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

import app.log2.CallbackResult;

/** A feature's data kept per session for the sessions sync: its payloads by session id, dropped once sent. */
public interface DataController {
    void deleteBySessionIds(List<String> sessionsIds);

    Map buildIncidentsPayload(ArrayList<String> sessionIds) throws JSONException;

    CallbackResult getSessionData(String sessionId);
}
