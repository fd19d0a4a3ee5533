package imaging;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

/** Reads an image's type and EXIF orientation from its header. */
public interface ImageTypeReader {
    ImageHeaderParser.ImageType parseImageType() throws IOException;

    int getImageOrientation() throws IOException;

    void isIOException(IOException error);
}
