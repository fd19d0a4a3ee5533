package app.seek;

/** A stream that cannot seek, with a fixed duration (us). */
public final class FixedSeekInfo implements SeekInfo {
    private final long durationUs;

    public FixedSeekInfo(long durationUs) {
        this.durationUs = durationUs;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public boolean isSeekable() {
        return false;
    }
}
