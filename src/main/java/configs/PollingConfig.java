package configs;

/** The SDK's PollingConfig settings object (ThemeUtils keeps a static slot for one; nothing reads it). */
public final class PollingConfig {
}
