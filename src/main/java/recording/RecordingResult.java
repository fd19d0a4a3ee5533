package recording;

import java.io.File;

/**
 * The outcome of a screen recording: the video file it wrote (null when nothing was written).
 */
public final class RecordingResult {
    public final File file;

    public RecordingResult(File file) {
        this.file = file;
    }
}
