// Stand-in for AndroidX Media3's ExoPlayer (androidx.media3:media3-exoplayer), which Maven Central
// does not serve here. No video is decoded on this host: the built player keeps the state the app
// sets (item, repeat mode, play-when-ready, volume, prepared/stopped/released) so screens and tests
// can read it back. Once a prepared item plays (and again after each seek or new playlist), it
// tells its listeners on the main looper that the item's first frame was rendered, as ExoPlayer
// does when the first decoded frame reaches the screen.
package androidx.media3.exoplayer;

import android.content.Context;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.source.MediaSource;

import java.util.ArrayList;
import java.util.List;

public interface ExoPlayer extends Player {
    /** Replaces the playlist with these sources and seeks to the first one. */
    void setMediaSources(List<MediaSource> mediaSources);

    /** Whether the player pauses at the end of each item instead of moving on. */
    boolean getPauseAtEndOfMediaItems();

    final class Builder {
        private final Context context;

        private boolean pauseAtEndOfMediaItems;
        private boolean buildCalled;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPauseAtEndOfMediaItems(boolean pauseAtEndOfMediaItems) {
            if (buildCalled) {
                throw new IllegalStateException();
            }
            this.pauseAtEndOfMediaItems = pauseAtEndOfMediaItems;
            return this;
        }

        public ExoPlayer build() {
            if (buildCalled) {
                throw new IllegalStateException();
            }
            buildCalled = true;
            StatePlayer player = new StatePlayer();
            player.pauseAtEndOfMediaItems = pauseAtEndOfMediaItems;
            return player;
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
        private boolean pauseAtEndOfMediaItems;
        private final List<MediaItem> playlist = new ArrayList<>();
        private int currentMediaItemIndex;
        private long positionMs;
        private final List<Player.Listener> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();
        private boolean firstFrameRendered;

        /** Reports the current item's first frame once it plays. */
        private void renderFirstFrame() {
            if (isPlaying() && !firstFrameRendered) {
                firstFrameRendered = true;
                new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
                    for (Player.Listener listener : listeners) {
                        listener.onRenderedFirstFrame();
                    }
                });
            }
        }

        @Override
        public void addListener(Player.Listener listener) {
            listeners.add(listener);
        }

        @Override
        public void removeListener(Player.Listener listener) {
            listeners.remove(listener);
        }

        /**
         * Unlike ExoPlayer, this reports no media item transition for the new playlist, and it
         * drops the prepared state, where a prepared ExoPlayer stays prepared and loads the new
         * sources.
         */
        @Override
        public void setMediaSources(List<MediaSource> mediaSources) {
            checkNotReleased();
            playlist.clear();
            for (MediaSource source : mediaSources) {
                playlist.add(source.getMediaItem());
            }
            mediaItem = playlist.isEmpty() ? null : playlist.get(0);
            currentMediaItemIndex = 0;
            positionMs = 0;
            prepared = false;
            firstFrameRendered = false;
        }

        @Override
        public boolean getPauseAtEndOfMediaItems() {
            return pauseAtEndOfMediaItems;
        }

        @Override
        public int getCurrentMediaItemIndex() {
            return currentMediaItemIndex;
        }

        @Override
        public int getMediaItemCount() {
            return playlist.isEmpty() ? (mediaItem == null ? 0 : 1) : playlist.size();
        }

        @Override
        public void seekTo(int mediaItemIndex, long positionMs) {
            checkNotReleased();
            if (!playlist.isEmpty() && mediaItemIndex >= playlist.size()) {
                throw new IllegalArgumentException("Invalid media item index " + mediaItemIndex);
            }
            currentMediaItemIndex = mediaItemIndex;
            if (!playlist.isEmpty()) {
                mediaItem = playlist.get(mediaItemIndex);
            }
            this.positionMs = positionMs == androidx.media3.common.C.TIME_UNSET ? 0 : positionMs;
            for (Player.Listener listener : listeners) {
                // Listeners hear of a transition on every seek, even within the same item;
                // ExoPlayer reports one only when the item changes.
                listener.onMediaItemTransition(mediaItem, MEDIA_ITEM_TRANSITION_REASON_SEEK);
            }
            firstFrameRendered = false;
            renderFirstFrame();
        }

        @Override
        public long getCurrentPosition() {
            // The position only changes on a seek or a new playlist and does not advance while
            // playing, unlike ExoPlayer.
            return positionMs;
        }

        @Override
        public androidx.media3.common.Timeline getCurrentTimeline() {
            final int count = getMediaItemCount();
            return new androidx.media3.common.Timeline() {
                @Override
                public int getWindowCount() {
                    return count;
                }
            };
        }

        @Override
        public boolean isPlaying() {
            return prepared && playWhenReady && mediaItem != null;
        }

        private void checkNotReleased() {
            if (released) {
                throw new IllegalStateException("Player is released");
            }
        }

        /**
         * The playlist is left as it was, so getMediaItemCount and seekTo still use the old list;
         * ExoPlayer replaces the playlist with this one item.
         */
        @Override
        public void setMediaItem(MediaItem mediaItem) {
            checkNotReleased();
            this.mediaItem = mediaItem;
            this.prepared = false;
            firstFrameRendered = false;
        }

        @Override
        public MediaItem getCurrentMediaItem() {
            return mediaItem;
        }

        /**
         * No listener hears of the change, unlike ExoPlayer, which calls onRepeatModeChanged.
         */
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
            renderFirstFrame();
        }

        @Override
        public void setPlayWhenReady(boolean playWhenReady) {
            boolean changed = this.playWhenReady != playWhenReady;
            this.playWhenReady = playWhenReady;
            if (changed) {
                for (Player.Listener listener : listeners) {
                    listener.onPlayWhenReadyChanged(playWhenReady, PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST);
                }
            }
            renderFirstFrame();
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

        private android.view.Surface videoSurface;

        @Override
        public void setVideoSurface(android.view.Surface surface) {
            this.videoSurface = surface;
        }

        public android.view.Surface getVideoSurface() {
            return videoSurface;
        }

        @Override
        public void stop() {
            prepared = false;
            firstFrameRendered = false;
        }

        @Override
        public void release() {
            prepared = false;
            playWhenReady = false;
            released = true;
        }
    }
}
