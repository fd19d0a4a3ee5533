package app.util;

import android.util.Log;

import java.util.HashSet;
import java.util.Map;

import org.json.JSONObject;

import I6.VideoLoadTask;
import Kd.MultiRoleHolder;
import e5.AnalyticsClient;
import e5.AnalyticsRegistry;
import e5.StringChecks;

public abstract class AnalyticsEvents {

  public static final void logEvent2(String eventType, Map params) {
    AnalyticsClient manager = AnalyticsRegistry.getInstance();
    JSONObject eventJson;
    if (params != null) {
       eventJson = new JSONObject(params);
    } else {
       eventJson = null;
    }

    long timestamp = System.currentTimeMillis();
    if (StringChecks.isNullOrBlank(eventType)) {
      Log.e("e5.i", "Argument eventType cannot be null or blank in logEvent()");
      return;
    } else if (!manager.checkReady("logEvent()")) {
      return;
    }
    manager.logEvent(eventType, eventJson, (JSONObject)null, timestamp);
  }

  public static final void identifyUser(String userId, int platformId, String deviceUid, String platformName) {

    MultiRoleHolder props = new MultiRoleHolder('\u0000', 14);
    JSONObject userProperties = new JSONObject();
      props.primary = userProperties;
      props.secondary = new HashSet<>();
    AnalyticsClient manager = AnalyticsRegistry.getInstance();
    props.setUserProperty(userId, "user_id");
    props.setUserProperty(deviceUid, "device_uid");
    props.setUserProperty(platformId, "platform_id");
    props.setUserProperty(platformName, "platform_name");
      if (userProperties.length() != 0 && manager.checkReady("identify()")) {
          manager.logEvent("$identify", null, userProperties, System.currentTimeMillis());
      }

    if (manager.checkReady("setUserId()")) {
         manager.runOnLogThread(new VideoLoadTask(manager, manager, userId, 13));
      }

   }

  public static final void logEvent(String eventType, Map params) {
    logEvent2(eventType, params);
  }
}
