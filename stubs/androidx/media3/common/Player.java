// Stand-in for AndroidX Media3's Player (androidx.media3:media3-common), which Maven Central does
// not serve here: the members the app calls on its feed and clips videos.
package androidx.media3.common;

public interface Player {
    int REPEAT_MODE_OFF = 0;
    int REPEAT_MODE_ONE = 1;
    int REPEAT_MODE_ALL = 2;
    /** Event ids, as Listener.onEvents reports them. */
    int EVENT_MEDIA_ITEM_TRANSITION = 1;
    int EVENT_PLAY_WHEN_READY_CHANGED = 5;
    int EVENT_PLAYER_ERROR = 10;
    int EVENT_RENDERED_FIRST_FRAME = 26;
    int MEDIA_ITEM_TRANSITION_REASON_AUTO = 1;
    int MEDIA_ITEM_TRANSITION_REASON_SEEK = 2;
    int PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST = 1;
    int PLAY_WHEN_READY_CHANGE_REASON_END_OF_MEDIA_ITEM = 5;

    void addListener(Listener listener);

    void removeListener(Listener listener);

    int getCurrentMediaItemIndex();

    int getMediaItemCount();

    void seekTo(int mediaItemIndex, long positionMs);

    long getCurrentPosition();

    boolean isPlaying();

    Timeline getCurrentTimeline();

    void setMediaItem(MediaItem mediaItem);

    MediaItem getCurrentMediaItem();

    void setRepeatMode(int repeatMode);

    int getRepeatMode();

    void prepare();

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    void setVolume(float volume);

    /** The surface video is rendered to (null clears it); the stand-in only keeps it. */
    default void setVideoSurface(android.view.Surface surface) {
    }

    float getVolume();

    void stop();

    void release();

    /** Player events; every callback is optional (a default that does nothing). */
    interface Listener {
        /** A playback state: 1 idle, 2 buffering, 3 ready, 4 ended. */
        default void onPlaybackStateChanged(int playbackState) {
        }

        default void onRenderedFirstFrame() {
        }

        default void onVolumeChanged(float volume) {
        }

        default void onMediaItemTransition(MediaItem mediaItem, int reason) {
        }

        default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        }

        default void onPlayerError(PlaybackException error) {
        }
    }
}
