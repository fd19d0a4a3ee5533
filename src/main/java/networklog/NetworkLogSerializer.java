/*
 * Turns a list of sessions into a JSON array with one object per session, using short keys.
 * serializeEvents writes the session header, then calls writeLogSection, writeNetworkSection, the
 * explanations block, writeFrames and finally each EventWriter from extensions, all adding keys to
 * the same object. Sections without data are left out. Each section reports drop counts derived
 * from the session's DropStats: "dcrl" for dropped items and "dcsl" for items that were counted
 * but neither dropped nor listed. The fields act as switches: a null explanationSource or
 * frameSource skips that block, while sessionTracker and networkTracker must be set before a
 * session with lifecycle events or network logs is serialized.
 */
package networklog;

import android.text.TextUtils;

import anr.TraceFeatureFactory;

import app.pause.SdkPauser;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import logging.Logger2;

import network.NetworkLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import parcel.ConditionalPropertyParcel;

import session.DropStats;
import session.FrameStage;
import session.IntEncoding;
import session.LifecycleEvent;
import session.Session;

import store.LockStore;

import app.login2.TabSelectedListener;

public final class NetworkLogSerializer {

    /**
     * Only checked for null; when it is null, the "exp" explanations block is never written.
     */
    public SdkPauser explanationSource;

    /**
     * Supplies the EventWriter array that runs last for each session; getExtensions must return an
     * EventWriter[] or the cast fails.
     */
    public LockStore extensions;

    /**
     * Only checked for null; when it is null, writeFrames adds nothing.
     */
    public ConditionalPropertyParcel frameSource;

    /**
     * Must be non-null when a session has network logs; only its presence is checked here.
     */
    public TabSelectedListener networkTracker;

    /**
     * Must be non-null when a session has lifecycle events; only its presence is checked here.
     */
    public TraceFeatureFactory sessionTracker;

    /**
     * Each element is cast to Session, so any other element type throws ClassCastException. A
     * JSONException from building the header also propagates, and the section writers rethrow
     * whatever they hit.
     */
    public final JSONArray serializeEvents(ArrayList networkLogEntries) throws JSONException {
        JSONArray formattedLogs = new JSONArray();
        for (Session networkLogEntry : (ArrayList<Session>) networkLogEntries) {
            JSONObject sessionJSON = new JSONObject();
            sessionJSON.put("sid", networkLogEntry.sessionId);
            sessionJSON.put("os", networkLogEntry.os);
            sessionJSON.put("uid", networkLogEntry.userId);
            sessionJSON.put("av", networkLogEntry.appVersion);
            sessionJSON.put("st", networkLogEntry.startTime);
            sessionJSON.put("sec", networkLogEntry.sequenceNumber);
            long duration = networkLogEntry.duration;
            // A duration of 0 or less leaves "sd" out entirely.
            if (duration > 0L) {
                sessionJSON.put("sd", duration);
            }
            writeLogSection(networkLogEntry, sessionJSON);
            writeNetworkSection(networkLogEntry, sessionJSON);
            if (this.explanationSource != null) {
                List logExplanations = networkLogEntry.explanations;
                DropStats dropStats = networkLogEntry.dropStats;
                JSONObject explanationsJSON;
                if (logExplanations != null) {
                    int droppedExplanations;
                    if (dropStats != null) {
                        int size = logExplanations.size();
                        // This counts explanations that dropStats records but the list lacks. For
                        // example, totalExplanations 5 with 3 listed gives 2, written as "dxrl".
                        // Without dropStats, nothing is assumed dropped.
                        droppedExplanations = dropStats.totalExplanations - size;
                    } else {
                        droppedExplanations = 0;
                    }
                    // "exp" appears when there are listed explanations or a positive dropped
                    // count. A null list skips it even if dropStats reports explanations.
                    if (!logExplanations.isEmpty() || droppedExplanations > 0) {
                        explanationsJSON = new JSONObject();
                        explanationsJSON.put("expl", new JSONArray(logExplanations));
                        if (droppedExplanations > 0) {
                            explanationsJSON.put("dxrl", droppedExplanations);
                        }
                    } else {
                        explanationsJSON = null;
                    }
                } else {
                    explanationsJSON = null;
                }
                if (explanationsJSON != null) {
                    sessionJSON.put("exp", explanationsJSON);
                }
            }
            writeFrames(networkLogEntry, sessionJSON);
            // The earlier steps add distinct keys ("ls", "nts", "exp", "frs") to the same object.
            // Extensions run last, so an EventWriter that puts one of those keys replaces the
            // built-in value.
            for (EventWriter eventWriter : (EventWriter[]) this.extensions.getExtensions()) {
                eventWriter.writeTo(networkLogEntry, sessionJSON);
            }
            formattedLogs.put(sessionJSON);
        }
        return formattedLogs;
    }

    /**
     * Writes the "ls" section, with the lifecycle events under "ll" and their drop counts. The
     * section is omitted only when there are no events and dropStats reports no positive total.
     * Any Throwable, including JSONException, is rethrown unchanged through sneakyThrow.
     */
    public final void writeLogSection(Session session, JSONObject jSONObject) {
        try {
            List lifecycleEvents = session.lifecycleEvents;
            JSONArray lifecycleEventsJSON;
            if (lifecycleEvents != null && !lifecycleEvents.isEmpty()) {
                List events = session.lifecycleEvents;
                // Fails with a NullPointerException when no tracker is set.
                this.sessionTracker.getClass();
                lifecycleEventsJSON = new JSONArray();
                for (LifecycleEvent event : (List<LifecycleEvent>) events) {
                    JSONObject eventJSON = new JSONObject();
                    eventJSON.put("t", event.type);
                    eventJSON.put("st", event.startTime);
                    eventJSON.put("dmus", event.durationMicros);
                    eventJSON.put("sn", event.screenName);
                    Map stages = event.stages;
                    // Stage map entries are cast to String, so a non-String key or value throws
                    // ClassCastException and aborts the whole section.
                    if (stages != null && stages.size() > 0) {
                        JSONObject stagesJSON = new JSONObject();
                        for (Map.Entry entry : (Set<Map.Entry>) stages.entrySet()) {
                            String value = (String) entry.getValue();
                            String key = (String) entry.getKey();
                            // Numeric stage values are written as numbers, others as text.
                            try {
                                // For example, "1500" becomes 1500, while "1.5" or "12ms" stays
                                // text because parseLong accepts only whole numbers.
                                stagesJSON.put(key, Long.parseLong(value));
                            } catch (NumberFormatException e) {
                                stagesJSON.put(key, value);
                            }
                        }
                        eventJSON.put("stgs", stagesJSON);
                    }
                    lifecycleEventsJSON.put(eventJSON);
                }
            } else {
                lifecycleEventsJSON = null;
            }
            // This point is reached without "ll" only when dropStats still counts lifecycle
            // events, so the section is written to carry just the drop counts.
            if (lifecycleEventsJSON == null) {
                DropStats dropStats = session.dropStats;
                if (dropStats == null || dropStats.totalLifecycleEvents <= 0) {
                    return;
                }
            }
            JSONObject logSectionJSON = new JSONObject();
            if (lifecycleEventsJSON != null) {
                logSectionJSON.put("ll", lifecycleEventsJSON);
            }
            DropStats dropStats = session.dropStats;
            if (dropStats != null) {
                int droppedLifecycleEvents = dropStats.droppedLifecycleEvents;
                // Any nonzero count is written here, negative ones included; the frame section
                // writes only positive counts.
                if (droppedLifecycleEvents != 0) {
                    logSectionJSON.put("dcrl", droppedLifecycleEvents);
                }
                DropStats currentDropStats = session.dropStats;
                if (currentDropStats != null) {
                    List events = session.lifecycleEvents;
                    if (events != null) {
                        // This counts events that were neither dropped nor listed. For example,
                        // total 10, dropped 3 and listed 5 gives "dcsl" 2. An empty but non-null
                        // list counts as 0 listed, while a null list skips "dcsl".
                        int missing = currentDropStats.totalLifecycleEvents
                                - currentDropStats.droppedLifecycleEvents - events.size();
                        if (missing != 0) {
                            logSectionJSON.put("dcsl", missing);
                        }
                    }
                }
            }
            jSONObject.put("ls", logSectionJSON);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Writes the "frs" section only when frameSource is set and dropStats reports a nonzero frame
     * total. With no dropStats, frames are not written even if the list has entries.
     */
    public final void writeFrames(Session session, JSONObject jSONObject) {
        try {
            if (this.frameSource != null) {
                List frames = session.frames;
                DropStats dropStats = session.dropStats;
                JSONObject framesJSON = null;
                if (dropStats != null && dropStats.totalFrames != 0) {
                    framesJSON = new JSONObject();
                    int frameCount = frames != null ? frames.size() : 0;
                    int droppedFrames = dropStats.droppedFrames;
                    // For example, total 12 with 8 listed and 1 dropped gives "dcsl" 3. "dcrl" and
                    // "dcsl" are written only when positive.
                    int missingFrames = dropStats.totalFrames - frameCount - droppedFrames;
                    if (droppedFrames > 0) {
                        framesJSON.put("dcrl", droppedFrames);
                    }
                    if (missingFrames > 0) {
                        framesJSON.put("dcsl", missingFrames);
                    }
                    // Once the section is built, "fl" is always present, as an empty array when
                    // frames is null.
                    JSONArray frameList = new JSONArray();
                    if (frames != null) {
                        for (IntEncoding frame : (List<IntEncoding>) frames) {
                            JSONObject frameJSON = new JSONObject();
                            frameJSON.put("n", frame.name);
                            JSONArray stagesJSON = new JSONArray();
                            for (FrameStage stage : (List<FrameStage>) frame.stages) {
                                JSONObject stageJSON = new JSONObject();
                                stageJSON.put("n", stage.name);
                                stageJSON.put("st", stage.startTime);
                                stageJSON.put("dmus", stage.durationMicros);
                                stagesJSON.put(stageJSON);
                            }
                            frameJSON.put("stgs", stagesJSON);
                            frameList.put(frameJSON);
                        }
                    }
                    framesJSON.put("fl", frameList);
                }
                if (framesJSON != null) {
                    jSONObject.put("frs", framesJSON);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Writes the "nts" section: each NetworkLog becomes one object under "nl", followed by the
     * drop counts. Optional fields are left out when they are null, empty or not positive. As in
     * writeLogSection, the section is skipped only when there are no logs and dropStats reports no
     * positive total, and any Throwable is rethrown unchanged.
     */
    public final void writeNetworkSection(Session session, JSONObject jSONObject) {
        try {
            List networkLogs = session.networkLogs;
            JSONArray networkLogsJSON;
            if (networkLogs != null && !networkLogs.isEmpty()) {
                List logs = session.networkLogs;
                // Fails with a NullPointerException when no tracker is set.
                this.networkTracker.getClass();
                networkLogsJSON = new JSONArray();
                for (NetworkLog networkLog : (List<NetworkLog>) logs) {
                    JSONObject logJSON = new JSONObject();
                    String method = networkLog.method;
                    // The root locale lowercases "OPTIONS" to "options" whatever the device
                    // locale, so Turkish case rules cannot produce a dotless i.
                    if (method != null) {
                        // Lowercased using the root locale.
                        logJSON.put("m", method.toLowerCase(Locale.ROOT));
                    }
                    String url = networkLog.url;
                    if (url != null) {
                        logJSON.put("u", url);
                    }
                    // TextUtils.isEmpty treats null and "" alike, so either one leaves "ra" and
                    // "ca" out.
                    if (!TextUtils.isEmpty(networkLog.radio)) {
                        logJSON.put("ra", networkLog.radio);
                    }
                    if (!TextUtils.isEmpty(networkLog.carrier)) {
                        logJSON.put("ca", networkLog.carrier);
                    }
                    int statusCode = networkLog.responseCode;
                    String grpcMethod = networkLog.grpcMethod;
                    JSONObject grpcJSON;
                    if (grpcMethod != null) {
                        grpcJSON = new JSONObject();
                        grpcJSON.put("m", grpcMethod);
                    } else {
                        grpcJSON = null;
                    }
                    boolean hasGrpc = grpcJSON != null;
                    if (grpcJSON != null) {
                        logJSON.put("grpc", grpcJSON);
                    }
                    String errorMessage = networkLog.errorMessage;
                    int clientErrorCode = networkLog.clientErrorCode;
                    JSONObject errorJSON;
                    // An error object is built when there is a message or a positive client error
                    // code.
                    if (errorMessage == null && clientErrorCode <= 0) {
                        errorJSON = null;
                    } else {
                        errorJSON = new JSONObject();
                        if (errorMessage != null) {
                            errorJSON.put("e", errorMessage);
                        }
                        if (clientErrorCode > 0) {
                            errorJSON.put("c", clientErrorCode);
                        }
                    }
                    // "cse" replaces "sc", so a log with an error object carries no status code.
                    // Otherwise a positive code is written, and 0 is written only when a gRPC
                    // method is present, since 0 is the gRPC OK status. For example, 0 without
                    // gRPC omits "sc", and a negative code is never written.
                    if (errorJSON != null) {
                        logJSON.put("cse", errorJSON);
                    } else if (statusCode >= 0 && (hasGrpc || statusCode > 0)) {
                        logJSON.put("sc", statusCode);
                    }
                    JSONObject requestJSON;
                    // The request object exists when the body size is positive or when headers or
                    // a content type is set. Those two strings are passed through
                    // TabSelectedListener.hash rather than written as they are.
                    if (networkLog.requestBodySize <= 0L && networkLog.requestContentType == null
                            && networkLog.requestHeaders == null) {
                        requestJSON = null;
                    } else {
                        requestJSON = new JSONObject();
                        long requestBodySize = networkLog.requestBodySize;
                        if (requestBodySize > 0L) {
                            requestJSON.put("ps", requestBodySize);
                        }
                        String requestHeaders = networkLog.requestHeaders;
                        if (requestHeaders != null) {
                            requestJSON.put("h", TabSelectedListener.hash(requestHeaders));
                        }
                        String requestContentType = networkLog.requestContentType;
                        if (requestContentType != null) {
                            requestJSON.put("ct", TabSelectedListener.hash(requestContentType));
                        }
                    }
                    if (requestJSON != null) {
                        logJSON.put("rq", requestJSON);
                    }
                    JSONObject responseJSON;
                    // Same rule as the request object, written under "rs".
                    if (networkLog.responseBodySize <= 0L && networkLog.responseContentType == null
                            && networkLog.responseHeaders == null) {
                        responseJSON = null;
                    } else {
                        responseJSON = new JSONObject();
                        long responseBodySize = networkLog.responseBodySize;
                        if (responseBodySize > 0L) {
                            responseJSON.put("ps", responseBodySize);
                        }
                        String responseHeaders = networkLog.responseHeaders;
                        if (responseHeaders != null) {
                            responseJSON.put("h", TabSelectedListener.hash(responseHeaders));
                        }
                        String responseContentType = networkLog.responseContentType;
                        if (responseContentType != null) {
                            responseJSON.put("ct", TabSelectedListener.hash(responseContentType));
                        }
                    }
                    if (responseJSON != null) {
                        logJSON.put("rs", responseJSON);
                    }
                    long responseTime = networkLog.responseTime;
                    if (responseTime > 0L) {
                        logJSON.put("rt", responseTime);
                    }
                    // "bg" and "um" are written for every log, unlike the optional fields around
                    // them.
                    logJSON.put("bg", networkLog.executedInBackground);
                    Long startTime = networkLog.startTime;
                    if (startTime != null) {
                        logJSON.put("st", startTime);
                    }
                    if (networkLog.attributes != null) {
                        logJSON.put("att", new JSONObject(networkLog.attributes));
                    }
                    String graphQlQueryName = networkLog.graphQlQueryName;
                    if (graphQlQueryName != null) {
                        JSONObject graphQlJSON = new JSONObject();
                        graphQlJSON.put("qn", graphQlQueryName);
                        logJSON.put("gql", graphQlJSON);
                    }
                    String serverSideError = networkLog.serverSideError;
                    if (serverSideError != null) {
                        JSONObject serverSideErrorJSON = new JSONObject();
                        serverSideErrorJSON.put("e", serverSideError);
                        logJSON.put("sse", serverSideErrorJSON);
                    }
                    logJSON.put("um", networkLog.userModified);
                    // The object is appended before the remaining keys are put. The array holds
                    // the same object, so those later keys still appear in the output.
                    networkLogsJSON.put(logJSON);
                    String latencySpans = networkLog.latencySpans;
                    JSONArray latencySpansJSON;
                    if (latencySpans != null) {
                        // A spans string that is not valid JSON is logged and dropped, and the
                        // rest of the log entry stays intact.
                        try {
                            latencySpansJSON = new JSONArray(latencySpans);
                        } catch (JSONException e) {
                            Logger2.log(0, "Exception while parsing NetworkLogs latency spans", e);
                            latencySpansJSON = null;
                        }
                    } else {
                        latencySpansJSON = null;
                    }
                    if (latencySpansJSON != null) {
                        logJSON.put("stgs", latencySpansJSON);
                    }
                    Long externalTraceId = networkLog.externalTraceId;
                    if (externalTraceId != null) {
                        logJSON.put("eti", externalTraceId);
                    }
                    Long externalTraceStartTime = networkLog.externalTraceStartTime;
                    if (externalTraceStartTime != null) {
                        logJSON.put("etst", externalTraceStartTime);
                    }
                    Boolean w3cHeaderCaptured = networkLog.w3cHeaderCaptured;
                    if (w3cHeaderCaptured != null) {
                        logJSON.put("w3cc", w3cHeaderCaptured);
                    }
                    Long partialId = networkLog.partialId;
                    if (partialId != null) {
                        logJSON.put("pid", partialId);
                    }
                    Long traceStartTime = networkLog.traceStartTime;
                    // Both externalTraceStartTime and traceStartTime write "etst". When both are
                    // set, traceStartTime is kept because put replaces the earlier value.
                    if (traceStartTime != null) {
                        logJSON.put("etst", traceStartTime);
                    }
                    String generatedW3cTraceId = networkLog.generatedW3cTraceId;
                    if (generatedW3cTraceId != null) {
                        logJSON.put("wgeti", generatedW3cTraceId);
                    }
                    String caughtW3cTraceId = networkLog.caughtW3cTraceId;
                    if (caughtW3cTraceId != null) {
                        logJSON.put("wceti", caughtW3cTraceId);
                    }
                }
            } else {
                networkLogsJSON = null;
            }
            if (networkLogsJSON == null) {
                DropStats dropStats = session.dropStats;
                if (dropStats == null || dropStats.totalNetworkLogs <= 0) {
                    return;
                }
            }
            JSONObject networkSectionJSON = new JSONObject();
            if (networkLogsJSON != null) {
                networkSectionJSON.put("nl", networkLogsJSON);
            }
            DropStats dropStats = session.dropStats;
            if (dropStats != null) {
                int droppedNetworkLogs = dropStats.droppedNetworkLogs;
                if (droppedNetworkLogs != 0) {
                    networkSectionJSON.put("dcrl", droppedNetworkLogs);
                }
                List logs = session.networkLogs;
                if (logs != null) {
                    DropStats currentDropStats = session.dropStats;
                    // For example, total 20, dropped 4 and 10 listed gives "dcsl" 6; an empty list
                    // gives total minus dropped.
                    int missing = currentDropStats.totalNetworkLogs
                            - currentDropStats.droppedNetworkLogs - logs.size();
                    if (missing != 0) {
                        networkSectionJSON.put("dcsl", missing);
                    }
                }
            }
            jSONObject.put("nts", networkSectionJSON);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes this cast a no-op, so the original Throwable is thrown without being
        // wrapped. The RuntimeException return type only lets callers write "throw
        // sneakyThrow(...)" so the compiler sees the branch end.
        throw (T) thrown;
    }
}
