/*
 * Declares, without implementing, the measurement calls for events, the user id, user properties
 * and default parameters, and the reads of the app, instance and current screen.
 */
package app.diagnostics2;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/** The analytics measurement API that DelegatingAnalyticsBridge forwards to. */
public interface AnalyticsBridge {
    void setConditionalUserProperty(String origin, String name, Bundle value);
    void setUserId(String id);
    void clearConditionalUserProperty(String name);
    String getAppId();
    String getCurrentScreenName();
    long getCurrentTimeMillis();
    List getConditionalUserProperties(String origin, String name);
    void setDefaultEventParameters(Bundle initialParams);
    String getAppInstanceId();
    int getMaxUserProperties(String packageName);
    /**
     * Map here, like List above, is a raw type, so callers cast the entries themselves.
     */
    Map getUserProperties(String origin, String name, boolean includeInternal);
    void logEvent(String origin, String name, Bundle params);
    String getCurrentScreenClass();
}
