/*
 * Captures a pair of monotonic nanoseconds and wall-clock milliseconds and converts them to
 * microseconds on request.
 */
package apm.data;

public class Timestamp {
    public long nanoTime;
    public long wallTimeMillis;

    public Timestamp(int mode) {
        // Mode 3 stores a fixed negative marker instead of reading the clocks; every other mode
        // samples both clocks at construction.
        switch (mode) {
            case 3:
                // unset timestamp
                nanoTime = -9223372036854775807L;
                wallTimeMillis = -9223372036854775807L;
                return;
            default:
                nanoTime = System.nanoTime();
                wallTimeMillis = System.currentTimeMillis();
                return;
        }
    }

    public long getMicros() {
        // Integer division truncates, so 1,999 ns gives 1 microsecond.
        return nanoTime / 1000;
    }
    public long getNanos() {
        return nanoTime;
    }
    public long getWallTimeMicros() {
        // For example, 1,500 ms becomes 1,500,000 microseconds.
        return wallTimeMillis * 1000;
    }

    public Timestamp(int mode, long nanoTime, long wallTimeMillis) {
        this.nanoTime = nanoTime;
        this.wallTimeMillis = wallTimeMillis;
    }

    public Timestamp() {}
}
