package app.delegate;

import app.log2.Loggable;

/** Takes each logged item a source hands on (app.logstore.LogDelegate passes it to its store). */
public interface DataConsumer {
    void consume(Loggable item);
}
