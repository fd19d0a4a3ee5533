/*
 * Deletes stored session incidents and turns them into one payload per session for a given list of
 * session ids. Deletion builds an IN clause on the session_id column and passes any thrown error
 * to ResultHelper, which logs it instead of rethrowing. Payload building queries the incidents for
 * the ids, groups them by session and then by type, and maps each type to a short key. It collects
 * each key's non-null incident ids into a JSON object wrapped in a "cd" payload. Requested
 * sessions with no incidents still receive an empty "cd" payload.
 */
package app.session.incident;

import app.di.ServiceLocator;
import app.log2.CallbackResult;

import collections.CollectionHelpers;
import collections.IterableHelpers;
import collections.MapHelpers;

import com.bumptech.glide.d_2;

import controller.DataController;

import kotlin.Unit;

import app.db.manager.DatabaseManager;

import app.errors.UnreachableCaseException;

import app.crash2.IncidentType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.Payload;

import app.util.ResultHelper;

public final class IncidentRepository implements DataController {

    public static final IncidentRepository instance = new IncidentRepository();

    @Override
    public void deleteBySessionIds(List<String> sessionsIds) {
        ServiceLocator.getAnalyticsDb();
        Object result;
        // Any throwable from building the clause or running the delete becomes a failure result
        // rather than propagating, and getOrLog reports it with the message below.
        try {
            String where = "session_id IN ".concat(d_2.c(sessionsIds));
            ArrayList args = d_2.a(sessionsIds);
            DatabaseManager manager = DatabaseManager.getInstance();
            result = manager.delete("session_incident", where, (List) args);
        } catch (Throwable e) {
            result = ResultHelper.createFailure(e);
        }
        ResultHelper.getOrLog(result, Unit.INSTANCE, "Failed to delete incidents by sessions ids ");
    }

    @Override
    public Map<String, Payload> buildIncidentsPayload(ArrayList<String> sessionIds) throws JSONException {
        ServiceLocator.getAnalyticsDb();
        Iterable incidents = ResultHelper.querySessionIncidents(sessionIds);

        // group the incidents by session
        LinkedHashMap<String, List<SessionIncident>> bySession = new LinkedHashMap<>();
        // LinkedHashMap keeps sessions in the order they first appear in the query result, and
        // each session's list keeps the query order of its incidents.
        for (Object item : incidents) {
            SessionIncident incident = (SessionIncident) item;
            List<SessionIncident> group = bySession.get(incident.sessionId);
            if (group == null) {
                group = new ArrayList<>();
                bySession.put(incident.sessionId, group);
            }
            group.add(incident);
        }

        LinkedHashMap<String, Payload> payloads = new LinkedHashMap<>(MapHelpers.mapCapacity(bySession.size()));
        for (Map.Entry<String, List<SessionIncident>> sessionEntry : bySession.entrySet()) {
            // group the session's incidents by type
            LinkedHashMap<IncidentType, List<SessionIncident>> byType = new LinkedHashMap<>();
            for (SessionIncident incident : sessionEntry.getValue()) {
                List<SessionIncident> group = byType.get(incident.incidentType);
                if (group == null) {
                    group = new ArrayList<>();
                    byType.put(incident.incidentType, group);
                }
                group.add(incident);
            }

            // short payload key for each incident type
            LinkedHashMap<String, List<SessionIncident>> byKey = new LinkedHashMap<>(MapHelpers.mapCapacity(byType.size()));
            for (Map.Entry<IncidentType, List<SessionIncident>> typeEntry : byType.entrySet()) {
                String key;
                // Each case yields a different key, so putting into byKey never overwrites another
                // type's list; for example, FatalCrash incidents go under "f" and NonFatalCrash
                // incidents under "nf".
                switch (typeEntry.getKey()) {
                    case ANR:
                        key = "anr";
                        break;
                    case BG_ANR:
                        key = "bg_anr";
                        break;
                    case LorsaRix:
                        key = "fh";
                        break;
                    case FatalCrash:
                        key = "f";
                        break;
                    case NonFatalCrash:
                        key = "nf";
                        break;
                    case NDKCrash:
                        key = "ndkc";
                        break;
                    case Termination:
                        key = "ats";
                        break;
                    default:
                        // Any other enum constant aborts the whole payload build instead of
                        // skipping that type.
                        throw new UnreachableCaseException(17);
                }
                byKey.put(key, typeEntry.getValue());
            }

            LinkedHashMap<String, List<String>> idsByKey = new LinkedHashMap<>(MapHelpers.mapCapacity(byKey.size()));
            for (Map.Entry<String, List<SessionIncident>> keyEntry : byKey.entrySet()) {
                ArrayList<String> ids = new ArrayList<>();
                for (SessionIncident incident : keyEntry.getValue()) {
                    String incidentId = incident.incidentId;
                    // Incidents without an id are dropped, so a type whose incidents all lack ids
                    // ends up with an empty list.
                    if (incidentId != null) {
                        ids.add(incidentId);
                    }
                }
                idsByKey.put(keyEntry.getKey(), ids);
            }

            // empty id lists are left out
            JSONObject object = new JSONObject();
            for (Map.Entry<String, List<String>> idsEntry : idsByKey.entrySet()) {
                List<String> ids = idsEntry.getValue();
                // Empty lists are turned into null so the put below is skipped; a session whose
                // only "anr" incidents lack ids still gets a payload, but its object is {} with no
                // "anr" key.
                if (ids.isEmpty()) {
                    ids = null;
                }
                if (ids != null) {
                    object.put(idsEntry.getKey(), new JSONArray(ids));
                }
            }
            payloads.put(sessionEntry.getKey(), new Payload("cd", object));
        }

        // sessions without incidents get an empty payload
        Iterable withoutIncidents = CollectionHelpers.minus(sessionIds, payloads.keySet());
        // The collection's size sets the capacity, or 10 if the size is unknown, and the map
        // starts at no fewer than 16 buckets.
        int capacity = MapHelpers.mapCapacity(IterableHelpers.collectionSizeOrDefault(withoutIncidents, 10));
        Map<String, Payload> emptyPayloads = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (Object item : withoutIncidents) {
            String sessionId = (String) item;
            emptyPayloads.put(sessionId, new Payload("cd", new JSONObject()));
        }

        // Sessions without incidents come first and sessions with incidents follow; the two key
        // sets do not overlap because of the subtraction above.
        return MapHelpers.plus(emptyPayloads, payloads);
    }

    @Override
    public CallbackResult getSessionData(String sessionId) {
        return null;
    }

}
