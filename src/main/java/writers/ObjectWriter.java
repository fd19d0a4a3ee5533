package writers;

import java.io.OutputStream;
import java.util.HashMap;

import writerconfig.Config;

/** Writes encoded objects to a stream with the registered encoders. */
public final class ObjectWriter {
    /** Encoder of values with no registered encoder: writes their string form. */
    public static final Object defaultEncoder = new Object();
    public final OutputStream output;
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    public final Config config;

    public ObjectWriter(OutputStream output, HashMap objectEncoders, HashMap valueEncoders, Config config) {
        this.output = output;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.config = config;
    }
}
