package app.playback;

/** A video decoder's counters when it was enabled or disabled. */
public final class CounterSnapshot {
    public int decoderInitCount;
    public int renderedOutputBufferCount;
    public int skippedOutputBufferCount;
    public int droppedBufferCount;
}
