/*
 * Toggles the current player's volume between 0 and 1, then writes into a Compose state whether
 * the clip should show as muted. The kind field selects between two branches that run identical
 * steps. The player is read from the captured ClipsUiState each time it is needed.
 */
package app.clips.ui;

import app.functions.NullaryFunction;
import kotlin.Unit;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.ExoPlayer;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;

public final class MuteStateUpdater implements NullaryFunction {
    public final int kind;
    public final ClipsUiState state;
    public final MutableState isMute;

    public MuteStateUpdater(ClipsUiState clipsUiState, MutableState flowSink, int i) {
        this.kind = i;
        this.state = clipsUiState;
        this.isMute = flowSink;
    }

    @Override
    public final Object invoke() {
        boolean z;
        int i = this.kind;
        MutableState isMute = this.isMute;
        ClipsUiState state = this.state;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(state, "$state");
                Intrinsics.checkNotNullParameter(isMute, "$isMute$delegate");
                ExoPlayer permissionCoroutine = state.player;
                // Toggles the volume between silent and full.
                if (permissionCoroutine != null) {
                    ExoPlayer mediaPlayer2 = permissionCoroutine;
                    // Any non-zero volume, such as 0.5, becomes 0; exactly 0 becomes 1.
                    mediaPlayer2.setVolume(Intrinsics.areEqual(Float.valueOf(mediaPlayer2.getVolume()), 0.0f) ? 1.0f : 0.0f);
                }
                // The volume is read back from the player after setting it rather than derived
                // from the toggle, so the flag follows what the player reports.
                ExoPlayer permissionCoroutine2 = state.player;
                Float fValueOf;
                if (permissionCoroutine2 != null) {
                    ExoPlayer currentPlayer = permissionCoroutine2;
                    fValueOf = currentPlayer.getVolume();
                } else {
                    fValueOf = null;
                }
                // With no player the volume is null, which is not equal to 0, so control drops to
                // the player check below and the flag ends false.
                if (!Intrinsics.areEqual(fValueOf, 0.0f)) {
                    ExoPlayer permissionCoroutine3 = state.player;
                    if (permissionCoroutine3 != null) {
                        // Example: volume 0 becomes 1 and the timeline holds a clip, so the flag
                        // is false; volume 1 becomes 0, so the flag is true.
                        Timeline sessionTimer = permissionCoroutine3.getCurrentTimeline();
                        // With volume up, the flag stays set only while the player has nothing
                        // to play (no or an empty timeline).
                        z = sessionTimer == null || sessionTimer.isEmpty();
                    } else {
                        z = false;
                    }
                } else {
                    // A silent player always shows as muted.
                    z = true;
                }
                isMute.setValue(Boolean.valueOf(z));
                return Unit.INSTANCE;
            default:
                // Same steps as kind 0: toggle the volume, read it back, then derive the flag.
                Intrinsics.checkNotNullParameter(state, "$state");
                Intrinsics.checkNotNullParameter(isMute, "$isMute$delegate");
                ExoPlayer permissionCoroutine4 = state.player;
                if (permissionCoroutine4 != null) {
                    ExoPlayer mediaPlayer22 = permissionCoroutine4;
                    mediaPlayer22.setVolume(Intrinsics.areEqual(Float.valueOf(mediaPlayer22.getVolume()), 0.0f) ? 1.0f : 0.0f);
                }
                ExoPlayer permissionCoroutine5 = state.player;
                Float fValueOf2;
                if (permissionCoroutine5 != null) {
                    ExoPlayer currentPlayer2 = permissionCoroutine5;
                    fValueOf2 = currentPlayer2.getVolume();
                } else {
                    fValueOf2 = null;
                }
                if (!Intrinsics.areEqual(fValueOf2, 0.0f)) {
                    ExoPlayer permissionCoroutine6 = state.player;
                    if (permissionCoroutine6 != null) {
                        Timeline sessionTimer2 = permissionCoroutine6.getCurrentTimeline();
                        z = sessionTimer2 == null || sessionTimer2.isEmpty();
                    } else {
                        z = false;
                    }
                } else {
                    z = true;
                }
                isMute.setValue(Boolean.valueOf(z));
                return Unit.INSTANCE;
        }
    }
}
