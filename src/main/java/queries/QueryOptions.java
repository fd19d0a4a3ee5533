package queries;

/**
 * What a query of a hub data store asks for; the kind picks the form of the answer (8 = the
 * stored entries as one JSON array).
 */
public final class QueryOptions {
    public final int kind;

    public QueryOptions(int kind) {
        this.kind = kind;
    }
}
