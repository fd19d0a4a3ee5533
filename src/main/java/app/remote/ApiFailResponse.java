/*
 * Wraps a failure described only by an optional message, with value-style equality, hashing and
 * text output.
 */
package app.remote;

import com.torlarel.app.network.ApiResponse;

import kotlin.jvm.internal.Intrinsics;


public final class ApiFailResponse<T> extends ApiResponse<T> {
    public final String message;

    public ApiFailResponse(String str) {
        super(0);
        this.message = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two instances are equal when both messages are null or equal strings.
        if (!(obj instanceof ApiFailResponse) || !Intrinsics.areEqual(this.message, ((ApiFailResponse) obj).message)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        String str = this.message;
        // A null message hashes to 0.
        return str == null ? 0 : str.hashCode();
    }

    public final String toString() {
        return new StringBuilder("ApiFailResponse(message=").append(this.message).append(")").toString();
    }
}
