package app.analytics;

import app.server.ServerSettings;

/** The analytics client's configuration: the server zone its events are sent to. */
public final class ClientConfiguration {
    public final ServerSettings serverSettings;

    public ClientConfiguration(ServerSettings serverSettings) {
        this.serverSettings = serverSettings;
    }
}
