/*
 * Checked IOException subtype that carries only a message and no cause.
 */
package app.flows.model;

import java.io.IOException;

public final class AppFlowException extends IOException {
    public AppFlowException(String message) {
        super(message);
    }
}
