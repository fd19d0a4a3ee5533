package config;

import app.config4.InstabugConfig;

/**
 * Root of the SDK's APM server, on the same host as network.ApiUrls.apmUrl (the instabug_config
 * resource's APM domain, else the default host); api/ApiEndpoints adds "/apm/v1".
 */
public final class ServerConfig {
    public static final String baseUrl = "https://" + (InstabugConfig.apmDomain == null ? "api-apm.instabug.com" : InstabugConfig.apmDomain) + "/api";

    private ServerConfig() {
    }
}
