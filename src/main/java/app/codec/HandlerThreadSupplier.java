package app.codec;

import android.os.HandlerThread;

/** Makes the codec adapter's threads for a track type: kind 0 the callback thread, 1 the queueing thread. */
public final class HandlerThreadSupplier {
    public final int trackType;
    public final int kind;

    public HandlerThreadSupplier(int trackType, int kind) {
        this.trackType = trackType;
        this.kind = kind;
    }

    public Object get() {
        String role = kind == 0 ? "MediaCodecAsyncAdapter:" : "MediaCodecQueueingThread:";
        String type;
        switch (trackType) {
            case 1:
                type = "Audio";
                break;
            case 2:
                type = "Video";
                break;
            default:
                type = "Unknown(" + trackType + ")";
        }
        return new HandlerThread("ExoPlayer:" + role + type);
    }
}
