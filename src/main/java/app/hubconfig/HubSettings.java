package app.hubconfig;

/** The hub's settings: the app launch id (ALID) its directory is named by. */
public final class HubSettings {
    public volatile String alid;

    public HubSettings() {
    }
}
