// Stand-in for AndroidX Media3's Player (androidx.media3:media3-common), which Maven Central does
// not serve here: the members the app calls on its feed and clips videos.
package androidx.media3.common;

public interface Player {
    int REPEAT_MODE_OFF = 0;
    int REPEAT_MODE_ONE = 1;

    void setMediaItem(MediaItem mediaItem);

    MediaItem getCurrentMediaItem();

    void setRepeatMode(int repeatMode);

    int getRepeatMode();

    void prepare();

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    void setVolume(float volume);

    float getVolume();

    void stop();

    void release();
}
