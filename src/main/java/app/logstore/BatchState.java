/*
 * Mutable bookkeeping for batched log writing, read and updated on each write; it starts open,
 * stamped with the current time, with zero counts.
 */
package app.logstore;

import app.version.SdkStorage;

import com.instabug.library.util.TimeUtils;

public final class BatchState {

    public final int batchId;
    public final SdkStorage config;
    public String createdAt;
    public boolean open;
    public boolean rolledOver;
    public int writesInBatch;
    public int batchNumber;

    public BatchState(int batchId, SdkStorage config) {
        this.batchId = batchId;
        this.config = config;
        this.createdAt = String.valueOf(TimeUtils.currentTimeMillis());
        this.open = true;
    }
}
