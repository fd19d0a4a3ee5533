/*
 * Forwards the video of one clip to a navigation callback: each call looks up the clip at the
 * captured index in the captured state's clip list and passes its video on. Both kinds do the
 * same.
 */
package app.clips.ui;

import com.torlarel.app.clips.models.ClipsData;
import com.torlarel.app.clips.models.VideoData;

import app.functions.UnaryFunction;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class VideoSelectionCallback implements UnaryFunction {
    public final int kind;
    public final NavigationCallback onVideoSelected;
    public final ClipsUiState state;
    public final int index;

    public VideoSelectionCallback(NavigationCallback clipsCallback, ClipsUiState clipsUiState, int i, int i2) {
        this.kind = i2;
        this.onVideoSelected = clipsCallback;
        this.state = clipsUiState;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        NavigationCallback clipsCallback = this.onVideoSelected;
        int i2 = this.index;
        ClipsUiState state = this.state;
        VideoData it = (VideoData) obj;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(state, "$state");
                Intrinsics.checkNotNullParameter(it, "it");
                // The video comes from state.clips at index, not from the argument, which is only
                // checked for null; an index outside the list throws, and a clip without a video
                // fails checkNotNull before the callback runs.
                VideoData video = ((ClipsData) state.clips.get(i2)).getVideo();
                Intrinsics.checkNotNull(video);
                clipsCallback.invoke(video);
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(state, "$state");
                Intrinsics.checkNotNullParameter(it, "it");
                VideoData video2 = ((ClipsData) state.clips.get(i2)).getVideo();
                Intrinsics.checkNotNull(video2);
                clipsCallback.invoke(video2);
                return Unit.INSTANCE;
        }
    }
}
