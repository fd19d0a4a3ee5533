package app.codec;

import java.io.IOException;

/** Creates a started codec adapter for a configuration (MultiRoleHolder: asynchronous; anr.TraceFeatureFactory: synchronous). */
public interface CodecAdapterFactory {
    CodecAdapter createAdapter(CodecConfiguration configuration) throws IOException;
}
