/*
 * Reports 0 from all three getters whatever the inherited fields hold, while the constructor
 * argument still picks the Timestamp mode.
 */
package apm.data;

public final class ZeroTimestamp extends Timestamp {
    @Override
    public long getMicros() {
        return 0L;
    }

    @Override
    public long getNanos() {
        return 0L;
    }

    @Override
    public long getWallTimeMicros() {
        return 0L;
    }

    public ZeroTimestamp(int irrelevantParameter) {
        super(irrelevantParameter);
    }
}
