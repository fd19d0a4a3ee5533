package chats;

import java.io.File;

import com.bumptech.glide.load.Options;

/** Writes a decoded resource's data to a file (true when written). */
public interface ResourceEncoder {
    boolean writeGifData(Object data, File file, Options options);
}
