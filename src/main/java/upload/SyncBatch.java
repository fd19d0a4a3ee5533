package upload;

import java.util.List;
import java.util.Map;

/**
 * One sessions upload: the properties all its sessions share, each session's own properties, the
 * ids sent, and how many of them had session replay enabled.
 */
public final class SyncBatch {
    public final Map commonProperties;
    public final List sessionProperties;
    public final List sessionIds;
    public int sreCount;

    public SyncBatch(Map commonProperties, List sessionProperties, List sessionIds) {
        this.commonProperties = commonProperties;
        this.sessionProperties = sessionProperties;
        this.sessionIds = sessionIds;
    }
}
