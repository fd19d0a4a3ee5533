/*
 * Groups what a hub's stores share: the ordered executor, a logger and a listener list, plus the
 * current hub directory, which stays null until a caller sets it.
 */
package app.logstore;

import java.util.List;

import app.concurrent2.OrderedExecutorService;
import app.hub.HubLogger;

public final class HubContext {
    public DataHubDirectory hub;
    public final OrderedExecutorService executor;
    public final HubLogger logger;
    public final List listeners;

    public HubContext(OrderedExecutorService executor, HubLogger logger, List listeners) {
        this.executor = executor;
        this.logger = logger;
        this.listeners = listeners;
    }
}
