package app.log2;

/** An item handed to a DataConsumer to be stored (a log store's items are app.logstore.JsonSource). */
public interface Loggable {
}
