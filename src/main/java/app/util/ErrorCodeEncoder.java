/*
 * Serialises a ConfigHolder as one field named errorCode, carrying tag 1, by adding the holder's
 * config to the encoder context through one shared instance.
 */
package app.util;

import appconfig.ErrorLogger;
import encoding.EventHandler;
import encoding.FieldDescriptor;
import encoding.ObjectEncoderContext;
import registry.EncoderRegistry;

import java.io.IOException;
import java.util.HashMap;

public final class ErrorCodeEncoder implements EventHandler {
    public static final ErrorCodeEncoder instance;
    public static final FieldDescriptor errorCodeDescriptor;

    static {
        instance = new ErrorCodeEncoder();
        int i = 1;
        DefaultPolicy defaultPolicy = DefaultPolicy.DEFAULT;
        HashMap map = EncoderRegistry.createMapping(Tagged.class, new Handler2(i, defaultPolicy));
        errorCodeDescriptor = new FieldDescriptor("errorCode", ErrorLogger.toImmutable(map));
    }

    @Override // encoding.EventHandler
    public final void encode(Object obj, Object obj2) throws IOException {
        ConfigHolder configHolder = (ConfigHolder) obj;
        ((ObjectEncoderContext) obj2).add(errorCodeDescriptor, configHolder.config);
    }
}
