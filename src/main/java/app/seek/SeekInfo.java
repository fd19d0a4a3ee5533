package app.seek;

/** What a media stream says about seeking: its duration (us, C.TIME_UNSET when unknown) and whether it can seek. */
public interface SeekInfo {
    long getDurationUs();

    boolean isSeekable();
}
