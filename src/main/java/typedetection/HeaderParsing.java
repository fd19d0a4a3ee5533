/*
 * Returns the first non-UNKNOWN type the parsers, in list order, read; UNKNOWN for a null buffer
 * or when none matches.
 */
package typedetection;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

import parsing.ImageParser;

/** The first known image type any parser reads from a buffer. */
public final class HeaderParsing {
    private HeaderParsing() {
    }

    public static ImageHeaderParser.ImageType typeFromBuffer(List parsers, ByteBuffer buffer) throws IOException {
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        for (Object item : parsers) {
            try {
                ImageHeaderParser.ImageType type = ((ImageParser) item).typeFromBuffer(buffer);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                // Rewinding to 0 after every parser, even on a return or an exception, lets the
                // next parser and the caller read from the start.
                buffer.position(0);
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
