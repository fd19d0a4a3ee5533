/*
 * Abstract generic base; the public int constructor ignores its argument.
 */
package com.torlarel.app.network;

public abstract class ApiResponse<T> {

    private ApiResponse() {
    }

    public ApiResponse(int i) {
        this();
    }
}
