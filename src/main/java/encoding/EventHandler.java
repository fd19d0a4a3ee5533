package encoding;

import com.google.firebase.encoders.ObjectEncoder;

import java.io.IOException;

/**
 * Firebase's ObjectEncoder under another name (the generated encoders and their never-used
 * stand-ins: app.util.ErrorCodeEncoder writes encode, the app.clips.ui2 registrar stubs write
 * handle). Each implementation writes one of the two; the other hands on to it.
 */
public interface EventHandler extends ObjectEncoder {
    default void handle(Object value, Object context) throws IOException {
        encode(value, context);
    }

    @Override
    default void encode(Object value, Object context) throws IOException {
        handle(value, context);
    }
}
