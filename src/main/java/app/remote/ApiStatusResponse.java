/*
 * Passes a bare status code to the ApiResponse superclass.
 */
package app.remote;

import com.torlarel.app.network.ApiResponse;

public final class ApiStatusResponse extends ApiResponse {
    public ApiStatusResponse(int code) {
        super(code);
    }
}
