package app.util;

import java.util.Optional;

/**
 * The telemetry logger of one component (app.chat.sync.TaskRunnable kind 11 builds its events): the
 * shared event fields (feature flags, connector, the app version from cacheLoader or else
 * fallbackLoader, the trace cache size limit) and the dispatcher that sends a finished event.
 */
public final class StatsStore {
    /** Supplies a value when none is cached. */
    public interface Loader {
        String supply();
    }

    /** Sends a finished event handle. */
    public interface Dispatcher {
        void publish(Object handle);
    }

    /** The system language tags, built once on first use. */
    public static TagList cachedLanguageTags;

    public Object featureFlags;
    public Object connector;
    public Optional<String> cacheLoader = Optional.empty();
    public Loader fallbackLoader;
    public Object traceCacheSizeLimit;
    public Dispatcher dispatcher;
}
