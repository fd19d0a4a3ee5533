/*
 * Holds the encoder maps and fallback used to turn a ConfigBundle into protobuf bytes; encode
 * builds a ProtobufValueWriter over an in-memory buffer from these fields and runs the encoder
 * registered for ConfigBundle.
 */
package app.util;

import app.encoders.Encoder;
import app.encoders.EncodingException;
import app.encoders.EventHandler;
import app.encoders.config.EncoderRegistry;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;

public final class ProtobufEncoderRegistry implements EncoderRegistry {
    public static final MapEntryEncoder defaultFallback = new MapEntryEncoder(1);
    /**
     * These fields are typed loosely, but encode casts the two maps to HashMap and fallbackEncoder
     * to MapEntryEncoder, so any other contents make encode or registerEncoder fail with
     * ClassCastException.
     */
    public Object objectEncoders;
    public Serializable valueEncoders;
    public Object fallbackEncoder;

    public byte[] encode(ConfigBundle configBundle) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            HashMap hashMap = (HashMap) this.objectEncoders;
            ProtobufValueWriter protobufValueWriter = new ProtobufValueWriter(byteArrayOutputStream, hashMap, (HashMap) this.valueEncoders, (MapEntryEncoder) this.fallbackEncoder);
            Encoder encoder = (EventHandler) hashMap.get(ConfigBundle.class);
            // A missing ConfigBundle encoder raises EncodingException before anything is written.
            if (encoder == null) {
                throw new EncodingException("No encoder for " + ConfigBundle.class);
            }
            encoder.encode(configBundle, protobufValueWriter);
        } catch (IOException unused) {
            // the bytes written so far are returned
        }
        return byteArrayOutputStream.toByteArray();
    }

    @Override
    public EncoderRegistry registerEncoder(Class cls, EventHandler eventHandler) {
        ((HashMap) this.objectEncoders).put(cls, eventHandler);
        ((HashMap) this.valueEncoders).remove(cls);
        return this;
    }
}
