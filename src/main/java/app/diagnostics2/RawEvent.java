package app.diagnostics2;

import com.google.android.gms.internal.measurement.RawEventMessage;

/** One stored raw measurement event: its row id, metadata fingerprint, realtime flag and event. */
public final class RawEvent {
    public final long rowId;
    public final long metadataFingerprint;
    public final boolean realtime;
    public final RawEventMessage event;

    public RawEvent(long rowId, long metadataFingerprint, boolean realtime, RawEventMessage event) {
        this.rowId = rowId;
        this.metadataFingerprint = metadataFingerprint;
        this.realtime = realtime;
        this.event = event;
    }
}
