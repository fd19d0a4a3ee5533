package app.bitmap;

/* As used by app.bridge.MultiplexHandler kind 2 (the image loader's request service: load options from a request). */
/** Whether hardware bitmaps are turned off for this device (set when the device is known to mishandle them). */
public final class Capability {
    public static volatile boolean blocked;

    private Capability() {
    }
}
