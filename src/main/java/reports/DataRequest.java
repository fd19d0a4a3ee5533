package reports;

/** The request a hub data store answers a query for; kind 0 asks for everything it holds. */
public class DataRequest {
    public final int kind;

    public DataRequest(int kind) {
        this.kind = kind;
    }
}
