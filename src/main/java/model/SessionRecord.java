/*
 * An immutable snapshot of one session row. The constructor assigns each of its fourteen arguments
 * to the field of the same name, unchanged and unchecked, so a null user, device, stats or string
 * is stored as given. The fields are final, so a built record always points at the same objects,
 * though those objects may still change themselves.
 */
package model;

/** One v3 session as the sessions table keeps it. */
public final class SessionRecord {
    public final long sessionSerial;
    public final String sessionId;
    public final int randomId;
    public final UserInfo user;
    public final DeviceInfo device;
    public final SessionType stitchingState;
    public final boolean v2SessionSent;
    /**
     * Only the reference is fixed here: the count fields of SessionStats stay public and writable
     * after the record is built.
     */
    public final SessionStats stats;
    public final ProductionUsage productionUsage;
    public final long duration;
    public final SessionSyncStatus syncStatus;
    public final boolean srEnabled;
    public final boolean srEvaluated;
    public final String ratingDialogDetection;

    /**
     * Arguments are positional and follow the field order; swapping a pair of same-typed
     * neighbours, such as srEnabled and srEvaluated, still compiles but stores wrong values.
     */
    public SessionRecord(long sessionSerial, String sessionId, int randomId, UserInfo user, DeviceInfo device,
            SessionType stitchingState, boolean v2SessionSent, SessionStats stats, ProductionUsage productionUsage,
            long duration, SessionSyncStatus syncStatus, boolean srEnabled, boolean srEvaluated,
            String ratingDialogDetection) {
        this.sessionSerial = sessionSerial;
        this.sessionId = sessionId;
        this.randomId = randomId;
        this.user = user;
        this.device = device;
        this.stitchingState = stitchingState;
        this.v2SessionSent = v2SessionSent;
        this.stats = stats;
        this.productionUsage = productionUsage;
        this.duration = duration;
        this.syncStatus = syncStatus;
        this.srEnabled = srEnabled;
        this.srEvaluated = srEvaluated;
        this.ratingDialogDetection = ratingDialogDetection;
    }
}
