package app.dispatch2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.telemetry2.TelemetryMapper;
import networklog.EventWriter;
import session.Session;

/**
 * As seen from its maker (app.util.ServiceLocator.createPoolConfig): the APM session's app flows
 * writer: the flows (app.sessions.ActionClickListener, mapped by TelemetryMapper kind 4, each
 * marked "if") go out under "ets"; nothing when there are none. Its other mapper (kind 0, custom
 * traces) is given no traces by any caller.
 */
public final class FlowMapper implements EventWriter {
    public final TelemetryMapper flowsMapper;
    public final TelemetryMapper tracesMapper;

    public FlowMapper(TelemetryMapper flowsMapper, TelemetryMapper tracesMapper) {
        this.flowsMapper = flowsMapper;
        this.tracesMapper = tracesMapper;
    }

    @Override
    public void writeTo(Session session, JSONObject outJsonObject) {
        JSONArray flows = (JSONArray) flowsMapper.convert(session.flows);
        if (flows != null) {
            try {
                outJsonObject.put("ets", flows);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
