package app.bitmap;

import java.io.File;

import app.image.size.SizeDimension;
import app.image.size.TargetSize;
import app.image.size.UndefinedDimension;

/* As used by app.bridge.MultiplexHandler kind 2 (the image loader's request service: load options from a request). */
/**
 * The hardware-bitmap gate of Android 8.0/8.1, where each hardware bitmap holds a file
 * descriptor: small targets (under 100 px a side) stay software, and hardware is refused while
 * the process has 800 or more descriptors open (counted at most every 30 checks).
 */
public final class FallbackCodec implements HardwareGate {
    private static final int MIN_SIDE = 100;
    private static final int FD_LIMIT = 800;
    private static final int CHECK_INTERVAL = 30;

    private int checksSinceCount = CHECK_INTERVAL;
    private boolean descriptorsAvailable = true;

    @Override
    public boolean allowsHardwareFor(TargetSize size) {
        return bigEnough(size.width) && bigEnough(size.height);
    }

    private static boolean bigEnough(SizeDimension side) {
        return side instanceof UndefinedDimension || side.px >= MIN_SIDE;
    }

    @Override
    public synchronized boolean allowsHardware() {
        if (checksSinceCount++ >= CHECK_INTERVAL) {
            checksSinceCount = 0;
            String[] open = new File("/proc/self/fd").list();
            descriptorsAvailable = open == null || open.length < FD_LIMIT;
        }
        return descriptorsAvailable;
    }
}
