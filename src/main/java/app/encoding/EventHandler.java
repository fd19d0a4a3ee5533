package app.encoding;

import java.io.IOException;

/**
 * encoding.EventHandler (Firebase's ObjectEncoder) under another name, as the app.clips.ui2
 * ProtoConfig encoders implement it: their encodeUnsupported is its handle.
 */
public interface EventHandler extends encoding.EventHandler {
    void encodeUnsupported(Object value, Object context) throws IOException;

    @Override
    default void handle(Object value, Object context) throws IOException {
        encodeUnsupported(value, context);
    }
}
