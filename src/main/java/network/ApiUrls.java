/*
 * Builds the three SDK base URLs once at class initialization, so later changes to the configured
 * domains do not affect them.
 */
package network;

import strings.StringConcat;

import app.config4.InstabugConfig;

public abstract class ApiUrls {
    public static final String apiUrl;
    public static final String apmUrl;
    public static final String monitoringUrl;

    static {
        StringBuilder append = new StringBuilder("https://");
        String apiDomain = InstabugConfig.instabugDomain;
        // A null configured domain falls back to the default host, and the same "/api/sdk/v3" path
        // follows either host.
        apiUrl = StringConcat.concat(append, apiDomain == null ? "api.instabug.com" : apiDomain, "/api/sdk/v3");
        StringBuilder append2 = new StringBuilder("https://");
        String apmDomain = InstabugConfig.apmDomain;
        apmUrl = StringConcat.concat(append2, apmDomain == null ? "api-apm.instabug.com" : apmDomain, "/api/sdk/v3");
        // This URL has no configurable domain.
        monitoringUrl = "https://monitoring.instabug.com/api/sdk/v3";
    }
}
