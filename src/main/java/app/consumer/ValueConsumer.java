package app.consumer;

/** Takes a value (app.async.TaskRunnable kind 28 hands it over on another thread). */
public interface ValueConsumer {
    void accept(Object value);
}
