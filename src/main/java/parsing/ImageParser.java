package parsing;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import pools.ArrayPool;

/** Reads an image header: its type, and its EXIF orientation (-1 when unknown). */
public interface ImageParser {
    ImageHeaderParser.ImageType typeFromStream(InputStream stream) throws IOException;

    ImageHeaderParser.ImageType typeFromBuffer(ByteBuffer buffer) throws IOException;

    int orientationFromStream(InputStream stream, ArrayPool pool) throws IOException;

    int orientationFromBuffer(ByteBuffer buffer, ArrayPool pool) throws IOException;
}
