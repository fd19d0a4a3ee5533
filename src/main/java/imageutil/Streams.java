package imageutil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import imageio.ImageStream;

/** Opens an image source's input (a File, byte array, ByteBuffer or InputStream) as a stream. */
public final class Streams {
    private Streams() {
    }

    public static ImageStream open(Object input, Object options) throws IOException {
        if (input instanceof File) {
            return new ImageStream(new FileInputStream((File) input));
        }
        if (input instanceof byte[]) {
            return new ImageStream(new ByteArrayInputStream((byte[]) input));
        }
        if (input instanceof ByteBuffer) {
            ByteBuffer buffer = ((ByteBuffer) input).duplicate();
            byte[] bytes = new byte[buffer.remaining()];
            buffer.get(bytes);
            return new ImageStream(new ByteArrayInputStream(bytes));
        }
        if (input instanceof InputStream) {
            return new ImageStream((InputStream) input);
        }
        throw new IOException("Unsupported image input: " + input);
    }
}
