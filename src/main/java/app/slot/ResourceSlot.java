package app.slot;

import app.bitmap.HardwareGate;
import app.image.size.TargetSize;

/* As used by app.bridge.MultiplexHandler kind 2 (the image loader's request service: load options from a request). */
/** A fixed hardware-bitmap answer (kind 2: the gate of devices where hardware bitmaps are always or never usable). */
public final class ResourceSlot implements HardwareGate {
    public final boolean allowed;
    public final int kind;

    public ResourceSlot(boolean allowed, int kind) {
        this.allowed = allowed;
        this.kind = kind;
    }

    @Override
    public boolean allowsHardwareFor(TargetSize size) {
        return allowed;
    }

    @Override
    public boolean allowsHardware() {
        return allowed;
    }
}
