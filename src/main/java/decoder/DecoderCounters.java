package decoder;

/**
 * Counts a decoder's work. Writers update the fields on the playback thread; a reader first
 * synchronizes on the object (ensureUpdated) so it sees the latest values.
 */
public final class DecoderCounters {
    public int decoderInitCount;
    public int decoderReleaseCount;
    public int queuedInputBufferCount;
    public int skippedInputBufferCount;
    public int renderedOutputBufferCount;
    public int skippedOutputBufferCount;
    public int droppedBufferCount;
    public int maxConsecutiveDroppedBufferCount;

    public synchronized void ensureUpdated() {
    }

    /** Adds the dropped buffers and keeps the longest run seen. */
    public void addDroppedBuffers(int count) {
        this.droppedBufferCount += count;
        if (count > this.maxConsecutiveDroppedBufferCount) {
            this.maxConsecutiveDroppedBufferCount = count;
        }
    }
}
