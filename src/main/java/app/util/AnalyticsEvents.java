/*
 * Sends analytics through the shared Amplitude client. logEvent forwards to logEvent2, which turns
 * the parameter map into a JSON object and logs it with the current time. identifyUser sets four
 * user properties, sends them, and then sets the user id.
 */
package app.util;

import java.util.Map;

import org.json.JSONObject;

import com.amplitude.api.Amplitude;
import com.amplitude.api.AmplitudeClient;
import com.amplitude.api.Identify;

public abstract class AnalyticsEvents {

  public static final void logEvent2(String eventType, Map params) {
    AmplitudeClient manager = Amplitude.getInstance();
    JSONObject eventJson;
    // A null map sends the event with no properties at all, not with an empty JSON object.
    if (params != null) {
       eventJson = new JSONObject(params);
    } else {
       eventJson = null;
    }

    long timestamp = System.currentTimeMillis();
    manager.logEvent(eventType, eventJson, (JSONObject)null, timestamp, false);
  }

  public static final void identifyUser(String userId, int platformId, String deviceUid, String platformName) {

    Identify props = new Identify();
    AmplitudeClient manager = Amplitude.getInstance();
    props.set("user_id", userId);
    props.set("device_uid", deviceUid);
    props.set("platform_id", platformId);
    props.set("platform_name", platformName);
    manager.identify(props);
    manager.setUserId(userId);

   }

  public static final void logEvent(String eventType, Map params) {
    logEvent2(eventType, params);
  }
}
