package app.hub;

import java.util.List;

import app.hubconfig.HubSettings;

/** Hands hub events to the registered data stores and owns the hub directory. */
public class HubController {
    public final Iterable stores;
    public final HubSettings settings = new HubSettings();
    public volatile app.logstore.DataHubDirectory directory;

    public HubController(List stores) {
        this.stores = stores;
    }
}
