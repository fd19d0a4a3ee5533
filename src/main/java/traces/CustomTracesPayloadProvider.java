/*
 * Builds the custom_traces request body from stored trace records and reports whether it is empty.
 * The constructor reuses a TracesMapper that ExecutorRegistry.cacheMap holds weakly, and creates
 * one when none is there. getPayload returns an empty JSON object flagged as empty when traces are
 * disabled, the repository is missing or it holds no records. Otherwise it writes the device
 * model, the SDK level and one JSON entry for each record whose duration is not -1.
 */
package traces;

import kotlin.jvm.internal.Intrinsics;

import network.RequestParam;

import repository.TraceRepository;

import android.os.Build;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Set;

import lang.Pair2;

import org.json.JSONArray;
import org.json.JSONObject;

import app.clips.ui2.TraceConfigStore;
import app.clips.ui2.DeviceModel;

import registry.ExecutorRegistry;

import providers.PayloadProvider;

import model.TraceRecord;

public final class CustomTracesPayloadProvider implements PayloadProvider {
    public final TracesMapper tracesMapper;

    public CustomTracesPayloadProvider() {
        TracesMapper instance;
        // The lookup and the insert happen under one lock on ExecutorRegistry.instance, so
        // constructors running at the same time share one mapper. The WeakReference lets the
        // mapper be collected once no provider holds it, and the next constructor then makes a
        // fresh one.
        synchronized (ExecutorRegistry.instance) {
            LinkedHashMap additionalParams = ExecutorRegistry.cacheMap;
            WeakReference weakReference = (WeakReference) additionalParams.get("TracesMapper");
            Object feed = null;
            if (weakReference != null) {
                feed = weakReference.get();
            }
            instance = feed instanceof TracesMapper ? (TracesMapper) feed : null;
            if (instance == null) {
                instance = new TracesMapper();
                additionalParams.put("TracesMapper", new WeakReference(instance));
            }
        }
        this.tracesMapper = instance;
    }

    @Override
    public final Pair2 getPayload() {
        try {
            JSONObject obj2 = null;
            boolean noTraces = true;
            TraceRepository tracesRepository = ExecutorRegistry.getTracesRepository();
            boolean boolValue = TraceConfigStore.getTraceConfig().enabled;
            if (!boolValue) {
                tracesRepository = null;
            }
            if (tracesRepository != null) {
                ArrayList c;
                // Records are read while holding the repository's own lock.
                synchronized (tracesRepository.lock) {
                    c = tracesRepository.store.getAll();
                }
                if (c.isEmpty()) {
                    c = null;
                }
                if (c != null) {
                    ArrayList<TraceRecord> arrayList = new ArrayList();
                    for (Object obj3 : c) {
                        // Records with a durationMicros of -1 are left out. If all of them are,
                        // the payload still holds dv, os and an empty tl array, and it is not
                        // flagged as empty.
                        if (((TraceRecord) obj3).durationMicros != -1L) {
                            arrayList.add((TraceRecord) obj3);
                        }
                    }
                    obj2 = new JSONObject();
                    obj2.put("dv", DeviceModel.getDeviceModel());
                    obj2.put("os", String.valueOf(Build.VERSION.SDK_INT));
                    JSONArray traceArray = new JSONArray();
                    for (TraceRecord record : arrayList) {
                        Intrinsics.checkNotNullParameter(record, "<this>");
                        JSONObject traceJson = new JSONObject();
                        traceJson.put("n", record.name);
                        traceJson.put("st", record.startTime);
                        traceJson.put("dmus", record.durationMicros);
                        // bg is true only when the trace both started and ended in the background.
                        traceJson.put("bg", record.startedInBackground && record.endedInBackground);
                        HashMap attributes = record.attributes;
                        Intrinsics.checkNotNullParameter(attributes, "<this>");
                        // An empty attributes map is treated like null, so att is left out rather
                        // than written as {}.
                        if (attributes.isEmpty()) {
                            attributes = null;
                        }
                        JSONObject attributesJson;
                        if (attributes != null) {
                            attributesJson = new JSONObject();
                            for (String key : (Set<String>) attributes.keySet()) {
                                attributesJson.put(key, attributes.get(key));
                            }
                        } else {
                            attributesJson = null;
                        }
                        if (attributesJson != null) {
                            traceJson.put("att", attributesJson);
                        }
                        traceArray.put(traceJson);
                    }
                    obj2.put("tl", traceArray);
                }
            }
            RequestParam requestObject = new RequestParam(obj2 == null ? new JSONObject() : obj2, "custom_traces");
            // noTraces is never changed, so the flag is true exactly when no payload object was
            // built.
            Boolean isEmptyPayload = obj2 != null ? false : noTraces;
            return new Pair2(requestObject, isEmptyPayload);
        } catch (Throwable thrown) {
            // sneakyThrow always throws; the throw keyword here only lets the method compile, and
            // callers get the original exception, such as a JSONException, unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from JSONObject.put) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
