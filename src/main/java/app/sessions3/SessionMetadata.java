/*
 * Value record for one session's identity and status, compared and hashed on all four fields.
 */
package app.sessions3;

import kotlin.jvm.internal.Intrinsics;

public final class SessionMetadata {
    public final String uuid;
    public final long startTime;
    public final int partialId;
    /**
     * status is the only mutable field, and changing it changes equals and hashCode. So an
     * instance must not be mutated while it is in a hash set or used as a map key.
     */
    public String status;

    public SessionMetadata(int partialId, long startTime, String uuid, String status) {
        this.uuid = uuid;
        this.startTime = startTime;
        this.partialId = partialId;
        this.status = status;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionMetadata)) {
            return false;
        }
        SessionMetadata sessionMetadata = (SessionMetadata) obj;
        if (Intrinsics.areEqual((Object) this.uuid, (Object) sessionMetadata.uuid)) {
            long j = this.startTime;
            long j2 = sessionMetadata.startTime;
            if (j == j2 && this.partialId == sessionMetadata.partialId && Intrinsics.areEqual((Object) this.status, (Object) sessionMetadata.status)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = this.startTime;
        // Unlike equals, which compares with the null-safe areEqual, this calls hashCode on uuid
        // and status directly, so both must be non-null before hashing. startTime is folded to an
        // int by XOR of its high and low halves, so a startTime of 1 hashes to 1.
        return this.status.hashCode() + ((((this.uuid.hashCode() * 31) + ((int) (j ^ (j >>> 32)))) * 31) + this.partialId) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("SRSessionMetadata(uuid=");
        builder.append(this.uuid);
        builder.append(", startTime=");
        builder.append(this.startTime);
        builder.append(", partialId=");
        builder.append(this.partialId);
        builder.append(", status=");
        return builder.append(this.status).append(')').toString();
    }
}
