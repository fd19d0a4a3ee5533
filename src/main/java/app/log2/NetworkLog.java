/*
 * Immutable value holding one network request's URL, status code and duration, with equality and
 * hashing over all three fields.
 */
package app.log2;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkLog {

    public final String url;

    public final long duration;

    public final int statusCode;

    /**
     * The constructor takes status code before duration, which is not the order of the fields or
     * of toString, so positional callers must follow this signature.
     */
    public NetworkLog(String url, int statusCode, long duration) {
        this.url = url;
        this.duration = duration;
        this.statusCode = statusCode;
    }

    @Override
    public final String toString() {
        return "NetworkLog(url=" + this.url + ", duration=" + this.duration + ", statusCode=" + this.statusCode + ')';
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NetworkLog)) {
            return false;
        }
        NetworkLog otherLog = (NetworkLog) other;
        // Intrinsics.areEqual compares the URLs with null treated as equal to null, so two logs
        // with null URLs can still be equal.
        if (!Intrinsics.areEqual(this.url, otherLog.url) || this.duration != otherLog.duration || this.statusCode != otherLog.statusCode) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int urlHash = (this.url == null) ? 0 : this.url.hashCode();
        int i = urlHash * 31;
        long j = this.duration;
        // The long duration is folded into an int by XOR-ing its high and low 32 bits, the same
        // mixing Long.hashCode uses.
        int result = (i + ((int)(j ^ (j >>> 32)))) * 31;
        int code = this.statusCode;
        return result + code;
    }
}
