package hub;

import queries.QueryOptions;
import reports.DataRequest;

/**
 * One of the SDK hub's data stores as the hub asks it for data (app.tasks2.LambdaTask kinds 1-3):
 * its name, and a query for the logs a request or report needs.
 */
public abstract class DataStore {
    public String storeName;

    protected DataStore() {
    }

    protected DataStore(String storeName) {
        this.storeName = storeName;
    }

    public String displayName() {
        return storeName;
    }

    /** The stored data matching the options for the request (a JSONArray of logs for reports). */
    public abstract Object query(QueryOptions options, Object request);
}
