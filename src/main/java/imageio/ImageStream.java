package imageio;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

/** The opened bytes of an image source (see imageutil.Streams); closed once the decode is over. */
public final class ImageStream implements Closeable {
    public final InputStream input;

    public ImageStream(InputStream input) {
        this.input = input;
    }

    @Override
    public void close() throws IOException {
        input.close();
    }
}
