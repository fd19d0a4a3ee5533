package recording;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import app.fragments.FragmentUtility;

/**
 * As used by its callers: the video player a tap on a video attachment opens over the bug form
 * (bugreport.ui.AttachmentClickRunnable): it plays the file its "video.uri" argument names.
 */
public final class AudioKey extends FragmentUtility {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        VideoView video = new VideoView(inflater.getContext());
        video.setBackgroundColor(0xFF000000);
        video.setVideoPath(requireArguments().getString("video.uri"));
        video.start();
        return video;
    }
}
