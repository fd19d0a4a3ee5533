package media;

import androidx.media3.common.Player;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A player that also reports playback analytics: the listeners added here (e.g. the clips
 * screen's PlayerErrorListener) are told of errors and state changes.
 */
public abstract class MediaPlayer2 implements Player {
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
}
