package encoding;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

/** Where encoders write: the output and the object/value encoders by class, with a fallback. */
public final class EncodingContext {
    public final ByteArrayOutputStream output;
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    public final FallbackEncoder fallbackEncoder;

    public EncodingContext(ByteArrayOutputStream output, HashMap objectEncoders, HashMap valueEncoders, FallbackEncoder fallbackEncoder) {
        this.output = output;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }
}
