/*
 * Adds extra sections to a session's JSON. Kind 0, from the UiTraceMapper constructor, adds a
 * "uis" object holding UI trace entries and drop counters. Kind 1, from the TelemetryMapper
 * constructor, adds a "cps" object holding client logs and their counters. The mapper field holds
 * whichever mapper the constructor received, and writeTo casts it according to kind. A section is
 * written only when there is something to report, counters are left out when they are zero, and
 * any throwable is passed on unchanged.
 */
package app.monitor;

import kotlin.jvm.internal.Intrinsics;

import mapping.UiTraceMapper;

import model.SessionItem;
import session.Session;
import app.cache.model.SessionState;
import model.SessionStats;

import app.telemetry2.TelemetryMapper;

import networklog.EventWriter;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ExtraJsonWriter implements EventWriter {
    /**
     * 0 selects the UI trace branch; any other value selects the client log branch.
     */
    public final int kind;
    public final Object mapper;

    public ExtraJsonWriter(TelemetryMapper telemetryMapper) {
        this.kind = 1;
        this.mapper = telemetryMapper;
    }

    @Override
    public final void writeTo(Session sessionRecord, JSONObject jsonObject) {
        try {
            switch (this.kind) {
                case 0:
                    List<SessionItem> list = sessionRecord.items;
                    JSONArray jsonArray = null;
                    if (list != null) {
                        // An empty item list is handled like null, so no uil array is built for
                        // it.
                        if (!(!list.isEmpty())) {
                            list = null;
                        }
                        if (list != null) {
                            UiTraceMapper milaTiaMapper = (UiTraceMapper) this.mapper;
                            // getClass here only forces a null check on the mapper before it is
                            // used.
                            milaTiaMapper.getClass();
                            JSONArray jSONArray = new JSONArray();
                            for (SessionItem sessionItem : list) {
                                JSONObject jSONObject = new JSONObject();
                                jSONObject.put("n", sessionItem.name);
                                jSONObject.put("dmus", sessionItem.durationMicros);
                                long j = sessionItem.lastDelayTime;
                                long j2 = sessionItem.slowDelayTime;
                                // The two delay fields are written only as a pair, and only when
                                // neither holds the -1 sentinel.
                                if (j != -1 && j2 != -1) {
                                    jSONObject.put("ldd", j);
                                    jSONObject.put("sdd", j2);
                                }
                                jSONObject.put("ud", sessionItem.userData);
                                jSONObject.put("st", sessionItem.startTime);
                                jSONObject.put("rr", sessionItem.refreshRate);
                                int i = sessionItem.batteryLevel;
                                // -1 means no battery level was recorded; PowerStateCallback
                                // lowers this to the minimum level reported.
                                if (i != -1) {
                                    jSONObject.put("bl", i);
                                }
                                String str = sessionItem.className;
                                // Each optional string field, and powerSaveMode below, is left out
                                // of the entry when null rather than written as a JSON null.
                                if (str != null) {
                                    jSONObject.put("cn", str);
                                }
                                String str2 = sessionItem.screenTitle;
                                if (str2 != null) {
                                    jSONObject.put("snt", str2);
                                }
                                String str3 = sessionItem.origin;
                                if (str3 != null) {
                                    jSONObject.put("o", str3);
                                }
                                String str4 = sessionItem.methodName;
                                if (str4 != null) {
                                    jSONObject.put("mn", str4);
                                }
                                Boolean bool = sessionItem.powerSaveMode;
                                if (bool != null) {
                                    jSONObject.put("pws", bool);
                                }
                                SessionState sessionState = sessionItem.sessionState;
                                if (sessionState != null) {
                                    String str5 = sessionState.state;
                                    Map map = sessionState.attributes;
                                    JSONObject jsonObject2 = new JSONObject();
                                    jsonObject2.put("dmus", sessionState.startTime);
                                    jsonObject2.put("st", sessionState.endTime);
                                    if (str5 != null) {
                                        jsonObject2.put("t", str5);
                                    }
                                    if (map != null) {
                                        JSONObject jSONObject2 = new JSONObject();
                                        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                                            // Each attribute value is wrapped in a one-element
                                            // array under its key, so an attribute a=1 is written
                                            // as "a":[1].
                                            JSONArray jSONArray2 = new JSONArray();
                                            jSONArray2.put(entry.getValue());
                                            jSONObject2.put((String) entry.getKey(), jSONArray2);
                                        }
                                        jsonObject2.put("stgs", jSONObject2);
                                    }
                                    jSONObject.put("sl", jsonObject2);
                                }
                                List list2 = sessionItem.webViewTraces;
                                // Web view traces are converted by the telemetry mapper held
                                // inside the UI trace mapper; a null result leaves wv out.
                                JSONArray jSONArrayConvert = milaTiaMapper.telemetryMapper.tracesToJsonArray(list2);
                                if (jSONArrayConvert != null) {
                                    jSONObject.put("wv", jSONArrayConvert);
                                }
                                jSONArray.put(jSONObject);
                            }
                            jsonArray = jSONArray;
                        }
                    }
                    SessionStats sessionStats = sessionRecord.stats;
                    // The uis object is created only if stats show a positive total or a trace
                    // array was built; otherwise writeTo adds nothing to the JSON.
                    JSONObject jsonObject3 = ((sessionStats == null || sessionStats.totalCount <= 0) && jsonArray == null) ? null : new JSONObject();
                    if (jsonObject3 != null) {
                        SessionStats sessionStats2 = sessionRecord.stats;
                        if (sessionStats2 != null) {
                            Object numValueOf = Integer.valueOf(sessionStats2.droppedRecordsCount);
                            if (sessionStats2.droppedRecordsCount == 0) {
                                numValueOf = null;
                            }
                            Number number = (Number) numValueOf;
                            if (number != null) {
                                jsonObject3.put("dcrl", number.intValue());
                            }
                            List list3 = sessionRecord.items;
                            // dcsl counts records that are neither dropped nor present in items:
                            // totalCount 10, 2 dropped and 5 items gives 3. Only a result of zero
                            // is left out, so a negative value is still written.
                            Number numValueOf2 = Integer.valueOf((sessionStats2.totalCount - sessionStats2.droppedRecordsCount) - (list3 != null ? list3.size() : 0));
                            if (numValueOf2.intValue() == 0) {
                                numValueOf2 = null;
                            }
                            Number number2 = (Number) numValueOf2;
                            if (number2 != null) {
                                jsonObject3.put("dcsl", number2.intValue());
                            }
                        }
                        SessionStats sessionStats3 = sessionRecord.stats;
                        if (sessionStats3 != null) {
                            Object numValueOf3 = Integer.valueOf(sessionStats3.droppedWebViewCount);
                            if (sessionStats3.droppedWebViewCount == 0) {
                                numValueOf3 = null;
                            }
                            Number number3 = (Number) numValueOf3;
                            if (number3 != null) {
                                jsonObject3.put("wv_dcrl", number3.intValue());
                            }
                            // wv_dcsl subtracts the session's getTotalCount and the dropped web
                            // view count from the total web view count, e.g. 8 - 5 - 1 = 3; as
                            // above, only zero is left out.
                            Number numValueOf4 = Integer.valueOf((sessionStats3.totalWebViewCount - sessionRecord.getTotalCount()) - sessionStats3.droppedWebViewCount);
                            if (numValueOf4.intValue() == 0) {
                                numValueOf4 = null;
                            }
                            Number number4 = (Number) numValueOf4;
                            if (number4 != null) {
                                jsonObject3.put("wv_dcsl", number4.intValue());
                            }
                        }
                        // uil is added only when the item list was non-empty, so uis can hold only
                        // counters.
                        if (jsonArray != null) {
                            jsonObject3.put("uil", jsonArray);
                        }
                        jsonObject.put("uis", jsonObject3);
                    }
                    break;
                default:
                    SessionStats sessionStats4 = sessionRecord.stats;
                    // The cps object is added only when stats exist and report a positive log
                    // total.
                    if (sessionStats4 != null && sessionStats4.totalLogs > 0) {
                        JSONObject jsonObject4 = new JSONObject();
                        List list4 = sessionRecord.clientLogs;
                        // dcsl here counts logs neither kept in clientLogs nor dropped: total 12,
                        // 4 kept and 3 dropped gives 5. Unlike the UI branch, zero and negative
                        // values are both left out.
                        Object numValueOf5 = Integer.valueOf((sessionStats4.totalLogs - (list4 != null ? list4.size() : 0)) - sessionStats4.droppedLogsCount);
                        if (((Number) numValueOf5).intValue() <= 0) {
                            numValueOf5 = null;
                        }
                        Number number5 = (Number) numValueOf5;
                        if (number5 != null) {
                            jsonObject4.put("dcsl", number5.intValue());
                        }
                        Object numValueOf6 = Integer.valueOf(sessionStats4.droppedLogsCount);
                        if (((Number) numValueOf6).intValue() <= 0) {
                            numValueOf6 = null;
                        }
                        Number number6 = (Number) numValueOf6;
                        if (number6 != null) {
                            jsonObject4.put("dcrl", number6.intValue());
                        }
                        // The client log list, which may be null, is converted by the telemetry
                        // mapper; a null array leaves cl out.
                        JSONArray jSONArray3 = (JSONArray) ((TelemetryMapper) this.mapper).convert(list4);
                        if (jSONArray3 != null) {
                            jsonObject4.put("cl", jSONArray3);
                        }
                        jsonObject.put("cps", jsonObject4);
                    }
                    break;
            }
        } catch (Throwable thrown) {
            // rethrow never returns; the throw keyword only marks this path as ending, and the
            // original throwable is what leaves writeTo.
            throw rethrow(thrown);
        }
    }

    public ExtraJsonWriter(UiTraceMapper milaTiaMapper) {
        this.kind = 0;
        Intrinsics.checkNotNullParameter(milaTiaMapper, "mapper");
        this.mapper = milaTiaMapper;
    }

    // Rethrows checked JSON exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
