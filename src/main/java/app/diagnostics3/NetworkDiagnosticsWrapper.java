/*
 * Pairs today's diagnostics with those of the last active day as one immutable value. copy
 * replaces only the today part and carries lastActiveDay over. Equality, hashing and text cover
 * both parts.
 */
package app.diagnostics3;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkDiagnosticsWrapper {
    public final NetworkDiagnostics lastActiveDay;
    public final NetworkDiagnostics today;

    /**
     * Both parts must be non-null for hashCode to work, because it calls hashCode on each part
     * without a check. equals and toString accept nulls.
     */
    public NetworkDiagnosticsWrapper(NetworkDiagnostics today, NetworkDiagnostics lastActiveDay) {
        this.today = today;
        this.lastActiveDay = lastActiveDay;
    }

    public static NetworkDiagnosticsWrapper copy(NetworkDiagnosticsWrapper wrapper, NetworkDiagnostics today) {
        NetworkDiagnostics lastActiveDay = wrapper.lastActiveDay;
        return new NetworkDiagnosticsWrapper(today, lastActiveDay);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkDiagnosticsWrapper)) {
            return false;
        }
        NetworkDiagnosticsWrapper networkDiagnosticsWrapper = (NetworkDiagnosticsWrapper) obj;
        return Intrinsics.areEqual(this.today, networkDiagnosticsWrapper.today) && Intrinsics.areEqual(this.lastActiveDay, networkDiagnosticsWrapper.lastActiveDay);
    }

    @Override
    public final int hashCode() {
        return this.lastActiveDay.hashCode() + (this.today.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "NetworkDiagnosticsWrapper(today=" + this.today + ", lastActiveDay=" + this.lastActiveDay + ')';
    }
}
