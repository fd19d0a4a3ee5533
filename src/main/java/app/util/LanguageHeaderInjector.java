/*
 * Picks the token a request will report and installs a supplier that returns it. The order is the
 * report's own token when present, then the configured default when the report has none, then the
 * resolved app token when there is no report.
 */
package app.util;

import app.config.TokenMappingConfig;
import app.telemetry.Report;
import app.ui3.ThemeConfig;
import network.RequestBuilder;
import settings.AppConfig;

public abstract class LanguageHeaderInjector {

    public static final void applyLanguageHeader(RequestBuilder request, Report report) {

        String token;
        if (report != null && report.token != null) {
            token = report.token;
        } else {
            if (report != null && report.token == null) {
                token = AppConfig.getConfig().defaultToken;
            } else {
                token = TokenMappingConfig.INSTANCE.resolveAppToken();
            }
        }

        // Copied into a final local so the lambda can capture it; the choice is fixed now and is
        // not re-evaluated on each call.
        String appToken = token;
        request.tokenProvider = () -> appToken;
    }
}
