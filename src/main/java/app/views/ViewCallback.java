package app.views;

import android.content.ClipData;
import android.view.ContentInfo;

/**
 * Content received by a view (paste, drag and drop, keyboard), over the platform ContentInfo:
 * the clip, where it came from (source) and its flags.
 */
public interface ViewCallback {
    ContentInfo getContentInfo();

    int getSource();

    ClipData getClip();

    int getFlags();
}
