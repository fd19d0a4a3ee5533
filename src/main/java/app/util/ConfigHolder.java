/*
 * Stores a MultiplexHandler's target cast to ErrorCode; other target types throw
 * ClassCastException.
 */
package app.util;

import app.bridge.MultiplexHandler;

public final class ConfigHolder {
    public final ErrorCode config;

    public ConfigHolder(MultiplexHandler multiplexHandler) {
        this.config = (ErrorCode) multiplexHandler.target;
    }
}
