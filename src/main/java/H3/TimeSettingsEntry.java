package H3;

/** A settings entry holding a time value b (C.TIME_UNSET when unset). */
public final class TimeSettingsEntry {
    public final long b;

    public TimeSettingsEntry(long b) {
        this.b = b;
    }
}
