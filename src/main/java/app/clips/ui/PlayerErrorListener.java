/*
 * Player listener that forwards a few player events to a PlayerEventListener as an int code plus
 * one argument, and ignores the rest. A rendered first frame sends 26 and a player error sends 10,
 * both with -1 as the argument. A timeline change sends 1 and a play-when-ready change sends 5,
 * each with its reason. DisposeHandler kind 1 removes an instance of this listener from a Player,
 * so registration and removal must use the same object.
 */
package app.clips.ui;

import kotlin.jvm.internal.Intrinsics;
import app.camera3.DeviceInfo;
import app.camera3.MediaItem;
import app.camera3.MediaMetadata;
import androidx.media3.common.PlaybackException;
import app.camera3.PlaybackParameters;
import app.camera3.PlayerListener;
import app.camera3.PlaylistMetadata;
import app.camera3.PositionInfo;
import androidx.media3.common.Timeline;
import app.camera3.Tracks;
import app.camera3.VideoFrameMetadata;
import app.camera3.VideoSize;
import app.text.Cues;

import java.util.List;

public final class PlayerErrorListener implements PlayerListener {
    public final PlayerEventListener eventListener;

    public PlayerErrorListener(PlayerEventListener playerEventListener) {
        this.eventListener = playerEventListener;
    }

    @Override
    public final void onVolumeChanged(float volume) {
    }

    @Override
    public final void onTracksChanged(Tracks tracks) {
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException playbackException) {
    }

    @Override
    public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
    }

    @Override
    public final void onPositionDiscontinuity(int reason, PositionInfo oldPosition, PositionInfo newPosition) {
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public final void onVideoFrameMetadata(VideoFrameMetadata videoFrameMetadata) {
    }

    @Override
    public final void onIsLoadingChanged(boolean loading) {
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
    }

    @Override
    public final void onCues(Cues cues) {
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int reason) {
    }

    @Override
    public final void onAudioSessionIdChanged(int audioSessionId) {
    }

    @Override
    public final void onMediaItemChanged(MediaItem mediaItem) {
    }

    @Override
    public final void onPlaylistMetadataChanged(PlaylistMetadata playlistMetadata) {
    }

    @Override
    public final void onIsPlayingChanged(boolean playing) {
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean enabled) {
    }

    @Override
    public final void onRenderedFirstFrame() {
        this.eventListener.invoke(26, -1);
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean enabled) {
    }

    @Override
    public final void onCuesChanged(List cues) {
    }

    @Override
    public final void onPlayerError(PlaybackException playbackException) {
        // A null error fails here, before anything is forwarded.
        Intrinsics.checkNotNullParameter(playbackException, "error");
        this.eventListener.invoke(10, -1);
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, int reason) {
        // The reason is boxed, so the -1 and reason cases share the same two-argument call.
        this.eventListener.invoke(1, Integer.valueOf(reason));
    }

    @Override
    public final void onDeviceVolumeChanged(int volume, boolean muted) {
    }

    @Override
    public final void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {
        // Only the reason is forwarded; the playWhenReady flag itself is not passed on.
        this.eventListener.invoke(5, Integer.valueOf(reason));
    }
}
