/*
 * Hook that adds extra fields to one session's output JSON object.
 */
package networklog;

import org.json.JSONObject;

import session.Session;

public interface EventWriter {

    void writeTo(Session session, JSONObject outJsonObject);
}
