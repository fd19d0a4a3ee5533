package app.remote;

import com.torlarel.app.network.ApiResponse;

import kotlin.jvm.internal.Intrinsics;

import text.ErrorLogger;

/**
 * Error response with a code and an optional message; the base code is always 0.
 */
public final class ApiErrorResponse<T> extends ApiResponse<T> {
    public final int code;
    public final String message;

    public ApiErrorResponse(int code, String message) {
        super(0);
        this.code = code;
        this.message = message;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApiErrorResponse)) {
            return false;
        }
        ApiErrorResponse apiErrorResponse = (ApiErrorResponse) obj;
        apiErrorResponse.getClass();
        // Equality rests on code and message only; the first check always passes.
        if (!Intrinsics.areEqual(null, null) || this.code != apiErrorResponse.code || !Intrinsics.areEqual(this.message, apiErrorResponse.message)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Example: code 404 with a null message hashes to 12524.
        int i2 = this.code * 31;
        String str = this.message;
        int iHashCode = i2 + (str == null ? 0 : str.hashCode());
        return iHashCode;
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("ApiErrorResponse(body=null, code=");
        sb2.append(this.code);
        sb2.append(", message=");
        // Output looks like "ApiErrorResponse(body=null, code=404, message=...)".
        return ErrorLogger.appendNullable(sb2, this.message, ")");
    }
}
