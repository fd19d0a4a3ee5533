package app.codec;

import java.io.IOException;

/** Creates a started codec adapter for a configuration. */
public interface CodecAdapterFactory {
    AsyncCodecAdapter createAdapter(CodecConfiguration configuration) throws IOException;
}
