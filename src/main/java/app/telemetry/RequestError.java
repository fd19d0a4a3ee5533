/*
 * Records why a network request failed: an error type code, a detail object, and the time spent.
 * It can be built from given values, or classified from an exception.
 */
package app.telemetry;

import app.network.NetworkException;
import app.network.ServerException;

import android.os.SystemClock;

import androidx.camera.core.impl.C_2;

import java.net.URL;

public final class RequestError {
    public int errorType;
    public Object detail;
    public long elapsedMs;

    public RequestError() {
        super();
    }

    public RequestError(String message, int errorType, long elapsedMs) {
        this.detail = message;
        this.errorType = errorType;
        this.elapsedMs = elapsedMs;
    }

    public RequestError(int errorType, URL url, long elapsedMs) {
        this.errorType = errorType;
        this.detail = url;
        this.elapsedMs = elapsedMs;
    }

    /**
     * startTime must come from SystemClock.elapsedRealtime. For example, 5000 with a current
     * reading of 5250 gives 250 ms. C_2 maps to type 2. For NetworkException the cause is
     * classified instead: ServerException maps to 2, IllegalArgumentException to 1, anything else
     * to 0.
     */
    public RequestError(long startTime, Exception exception) {
        this.elapsedMs = SystemClock.elapsedRealtime() - startTime;
        if(exception instanceof C_2) {
            this.errorType = 2;
            this.detail = exception;
        }
        else if(exception instanceof NetworkException) {
            Throwable throwable = exception.getCause();
            // A NetworkException with no cause is classified and stored as itself.
            if(throwable == null) {
                throwable = exception;
            }

            this.detail = throwable;
            if(throwable instanceof ServerException) {
                this.errorType = 2;
            }
            else if(throwable instanceof IllegalArgumentException) {
                this.errorType = 1;
            }
            else {
                this.errorType = 0;
            }
        }
        else {
            this.errorType = 0;
            this.detail = exception;
        }
    }
}
