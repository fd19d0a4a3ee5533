package app.diagnostics2;

import com.google.android.gms.internal.measurement.k1;

/** One stored raw measurement event: its row id, metadata fingerprint, realtime flag and event. */
public final class RawEvent {
    public final long rowId;
    public final long metadataFingerprint;
    public final boolean realtime;
    public final k1 event;

    public RawEvent(long rowId, long metadataFingerprint, boolean realtime, k1 event) {
        this.rowId = rowId;
        this.metadataFingerprint = metadataFingerprint;
        this.realtime = realtime;
        this.event = event;
    }
}
