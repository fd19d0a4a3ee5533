package recording;

import android.net.Uri;

/**
 * A screen-recording event posted on the SDK's event bus (PrimaryHolder): type 1 = the recording
 * finished, uri = its video file (null when there is none).
 */
public final class RecordingEvent {
    public final int type;
    public final Uri uri;

    public RecordingEvent(int type, Uri uri) {
        this.type = type;
        this.uri = uri;
    }
}
