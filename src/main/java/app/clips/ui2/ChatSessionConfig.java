package app.clips.ui2;

import java.util.Optional;

/**
 * The telemetry logger of the chat session component (app.chat.sync.TaskRunnable's default kind
 * builds its events): shared event fields (feature flags, connector, the app version from
 * cacheLoader or else fallbackLoader, the trace cache size limit) and the dispatcher that sends a
 * finished event holder.
 */
public final class ChatSessionConfig {
    /** Supplies a value when none is cached. */
    public interface Loader {
        String supply();
    }

    /** Sends a finished event holder. */
    public interface Dispatcher {
        void publish(Object holder);
    }

    /** The system language tags, built once on first use. */
    public static ImmutableArrayList cachedLanguageTags;

    public Object featureFlags;
    public Object connector;
    public Optional<String> cacheLoader = Optional.empty();
    public Loader fallbackLoader;
    public Object traceCacheSizeLimit;
    public Dispatcher dispatcher;
}
