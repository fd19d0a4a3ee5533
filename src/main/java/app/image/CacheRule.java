package app.image;

/* As used by app.bridge.MultiplexHandler kind 2 (the image loader's request service: load options from a request). */
/** Whether a cache (memory, disk, network) may be read and written for a request. */
public enum CacheRule {
    ENABLED(true, true),
    READ_ONLY(true, false),
    WRITE_ONLY(false, true),
    DISABLED(false, false);

    public final boolean readEnabled;
    public final boolean writeEnabled;

    CacheRule(boolean readEnabled, boolean writeEnabled) {
        this.readEnabled = readEnabled;
        this.writeEnabled = writeEnabled;
    }
}
