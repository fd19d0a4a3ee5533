package app.bitmap;

import app.image.size.TargetSize;

/* As used by app.bridge.MultiplexHandler kind 2 (the image loader's request service: load options from a request). */
/** Decides whether a load may decode into a hardware bitmap: for a size (main thread), and at all right now (worker thread). */
public interface HardwareGate {
    boolean allowsHardwareFor(TargetSize size);

    boolean allowsHardware();
}
