package app.clock;

/**
 * A clock: the current time in milliseconds.
 */
public interface TimeSource {
    TimeSource DEFAULT = System::currentTimeMillis;

    long now();
}
