/*
 * Wraps a session id in a value type whose equality and hash depend on the id alone.
 */
package monitoring.sessions;

import kotlin.jvm.internal.Intrinsics;

public final class SessionDetails {
    public final String sessionId;

    public SessionDetails(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionDetails)) {
            return false;
        }
        // Comparison is null-safe here, but hashCode below calls sessionId.hashCode() directly and
        // throws NullPointerException when the id is null.
        return Intrinsics.areEqual(this.sessionId, ((SessionDetails) other).sessionId);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return this.sessionId.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        return new StringBuilder("SessionDetails(sessionId=").append(this.sessionId).append(')').toString();
    }
}
