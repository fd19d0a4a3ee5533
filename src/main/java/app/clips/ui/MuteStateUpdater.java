package app.clips.ui;

import clipsui.ClipsUiState;
import app.functions.NullaryFunction;
import kotlin.Unit;
import media.PermissionCoroutine;
import media.SessionTimer;
import player.MediaPlayer2;
import kotlin.jvm.internal.Intrinsics;
import state.FlowSink;

/**
 * Toggles mute on the current player, then records the resulting mute flag; both kinds behave the
 * same.
 */
public final class MuteStateUpdater implements NullaryFunction {
    public final int kind;
    public final ClipsUiState state;
    public final FlowSink isMute;

    public MuteStateUpdater(ClipsUiState clipsUiState, FlowSink flowSink, int i) {
        this.kind = i;
        this.state = clipsUiState;
        this.isMute = flowSink;
    }

    @Override
    public final Object invoke() {
        boolean z;
        int i = this.kind;
        FlowSink isMute = this.isMute;
        ClipsUiState state = this.state;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(state, "$state");
                Intrinsics.checkNotNullParameter(isMute, "$isMute$delegate");
                PermissionCoroutine permissionCoroutine = state.player;
                // Toggles the volume between silent and full.
                if (permissionCoroutine != null) {
                    MediaPlayer2 mediaPlayer2 = (MediaPlayer2) permissionCoroutine;
                    mediaPlayer2.verifyApplicationThread();
                    // A volume of zero becomes 1.0 and anything else becomes 0.0.
                    mediaPlayer2.setVolume(Intrinsics.areEqual(Float.valueOf(mediaPlayer2.volume), 0.0f) ? 1.0f : 0.0f);
                }
                PermissionCoroutine permissionCoroutine2 = state.player;
                Float fValueOf;
                if (permissionCoroutine2 != null) {
                    MediaPlayer2 currentPlayer = (MediaPlayer2) permissionCoroutine2;
                    currentPlayer.verifyApplicationThread();
                    // The volume is read again after the toggle, so the flag reflects the new
                    // value.
                    fValueOf = currentPlayer.volume;
                } else {
                    fValueOf = null;
                }
                // Zero volume means muted; with no player the value is null, and the result then
                // depends on isZero with null.
                if (!Intrinsics.areEqual(fValueOf, 0.0f)) {
                    PermissionCoroutine permissionCoroutine3 = state.player;
                    if (permissionCoroutine3 != null) {
                        SessionTimer sessionTimer = ((MediaPlayer2) permissionCoroutine3).getSessionTimer();
                        // With volume up, the flag is true only when a non-empty session timer
                        // exists.
                        z = sessionTimer != null && !sessionTimer.isEmpty();
                    } else {
                        z = false;
                    }
                } else {
                    z = true;
                }
                isMute.setValue(Boolean.valueOf(z));
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(state, "$state");
                Intrinsics.checkNotNullParameter(isMute, "$isMute$delegate");
                PermissionCoroutine permissionCoroutine4 = state.player;
                if (permissionCoroutine4 != null) {
                    MediaPlayer2 mediaPlayer22 = (MediaPlayer2) permissionCoroutine4;
                    mediaPlayer22.verifyApplicationThread();
                    mediaPlayer22.setVolume(Intrinsics.areEqual(Float.valueOf(mediaPlayer22.volume), 0.0f) ? 1.0f : 0.0f);
                }
                PermissionCoroutine permissionCoroutine5 = state.player;
                Float fValueOf2;
                if (permissionCoroutine5 != null) {
                    MediaPlayer2 currentPlayer2 = (MediaPlayer2) permissionCoroutine5;
                    currentPlayer2.verifyApplicationThread();
                    fValueOf2 = currentPlayer2.volume;
                } else {
                    fValueOf2 = null;
                }
                if (!Intrinsics.areEqual(fValueOf2, 0.0f)) {
                    PermissionCoroutine permissionCoroutine6 = state.player;
                    if (permissionCoroutine6 != null) {
                        SessionTimer sessionTimer2 = ((MediaPlayer2) permissionCoroutine6).getSessionTimer();
                        z = sessionTimer2 != null && !sessionTimer2.isEmpty();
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
