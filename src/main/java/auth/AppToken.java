package auth;

import network.AppTokenProvider;

/** A request's app token fixed when the request is made (app.monitor.CrashRequestFactory's early crashes). */
public final class AppToken implements AppTokenProvider {
    public final String token;

    public AppToken(String token) {
        this.token = token;
    }

    @Override
    public String getAppToken() {
        return token;
    }
}
