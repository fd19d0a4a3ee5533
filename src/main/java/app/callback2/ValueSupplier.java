package app.callback2;

/** Gives the value a ChangeListener is handed (app.async.TimedDispatchTask gets its database from one). */
public interface ValueSupplier {
    Object get();
}
