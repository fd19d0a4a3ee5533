package app.camera3;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;

import app.text.Cues;

import java.util.List;

/**
 * The player's full listener (Media3 Player.Listener under its shrunk name): every callback a
 * player event listener may take, as no-ops. It is a Player.Listener, so a player's addListener
 * takes it; the play-when-ready change arrives there as (playWhenReady, reason) and is handed on
 * in this listener's (reason, playWhenReady) order.
 */
public interface PlayerListener extends Player.Listener {
    @Override
    default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        onPlayWhenReadyChanged(reason, playWhenReady);
    }

    default void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {
    }

    default void onTracksChanged(Tracks tracks) {
    }

    default void onPlayerErrorChanged(PlaybackException error) {
    }

    default void onDeviceInfoChanged(DeviceInfo deviceInfo) {
    }

    default void onPositionDiscontinuity(int reason, PositionInfo oldPosition, PositionInfo newPosition) {
    }

    default void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    default void onVideoFrameMetadata(VideoFrameMetadata videoFrameMetadata) {
    }

    default void onIsLoadingChanged(boolean loading) {
    }

    default void onSurfaceSizeChanged(int width, int height) {
    }

    default void onCues(Cues cues) {
    }

    default void onVideoSizeChanged(VideoSize videoSize) {
    }

    default void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
    }

    default void onRepeatModeChanged(int repeatMode) {
    }

    default void onPlaybackSuppressionReasonChanged(int reason) {
    }

    default void onAudioSessionIdChanged(int audioSessionId) {
    }

    default void onMediaItemChanged(MediaItem mediaItem) {
    }

    default void onPlaylistMetadataChanged(PlaylistMetadata playlistMetadata) {
    }

    default void onIsPlayingChanged(boolean playing) {
    }

    default void onShuffleModeEnabledChanged(boolean enabled) {
    }

    default void onSkipSilenceEnabledChanged(boolean enabled) {
    }

    default void onCuesChanged(List cues) {
    }

    default void onTimelineChanged(Timeline timeline, int reason) {
    }

    default void onDeviceVolumeChanged(int volume, boolean muted) {
    }
}
