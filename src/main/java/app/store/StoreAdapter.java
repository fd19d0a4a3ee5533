package app.store;

/** The store a data sink writes into (see app.sinks.DataSink). */
public interface StoreAdapter {
}
