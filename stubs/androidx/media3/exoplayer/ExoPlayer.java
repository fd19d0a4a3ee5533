// Stand-in for AndroidX Media3's ExoPlayer (androidx.media3:media3-exoplayer), which Maven Central
// does not serve here. No video is decoded on this host: the built player keeps the state the app
// sets (item, repeat mode, play-when-ready, volume, prepared/stopped/released) so screens and tests
// can read it back.
package androidx.media3.exoplayer;

import android.content.Context;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;

public interface ExoPlayer extends Player {

    final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public ExoPlayer build() {
            return new StatePlayer();
        }
    }

    /** The player Builder builds. */
    final class StatePlayer implements ExoPlayer {
        private MediaItem mediaItem;
        private int repeatMode = REPEAT_MODE_OFF;
        private boolean playWhenReady;
        private float volume = 1f;
        public boolean prepared;
        public boolean released;

        private void checkNotReleased() {
            if (released) {
                throw new IllegalStateException("Player is released");
            }
        }

        @Override
        public void setMediaItem(MediaItem mediaItem) {
            checkNotReleased();
            this.mediaItem = mediaItem;
            this.prepared = false;
        }

        @Override
        public MediaItem getCurrentMediaItem() {
            return mediaItem;
        }

        @Override
        public void setRepeatMode(int repeatMode) {
            this.repeatMode = repeatMode;
        }

        @Override
        public int getRepeatMode() {
            return repeatMode;
        }

        @Override
        public void prepare() {
            checkNotReleased();
            prepared = mediaItem != null;
        }

        @Override
        public void setPlayWhenReady(boolean playWhenReady) {
            this.playWhenReady = playWhenReady;
        }

        @Override
        public boolean getPlayWhenReady() {
            return playWhenReady;
        }

        @Override
        public void setVolume(float volume) {
            // Media3 clamps the volume to [0, 1].
            this.volume = Math.max(0f, Math.min(1f, volume));
        }

        @Override
        public float getVolume() {
            return volume;
        }

        @Override
        public void stop() {
            prepared = false;
        }

        @Override
        public void release() {
            prepared = false;
            playWhenReady = false;
            released = true;
        }
    }
}
