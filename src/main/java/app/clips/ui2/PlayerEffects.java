/*
 * Bridges an ExoPlayer's listener callbacks into a Compose effect. PlayerListener opens a restart
 * group and registers a Player.Listener inside a DisposableEffect keyed on the player. It then
 * closes the group and, when the runtime returns a scope, hands it an object built from the same
 * arguments so the call can be rerun on recomposition. Each callback maps to a Player.EVENT_
 * constant and forwards it to onEvent.
 */
package app.clips.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import app.clips.ui.RightDetailContent;

import kotlin.jvm.functions.Function2;

/**
 * Composable that reports a player's events to a callback as (event id, reason) pairs while it is
 * in the composition: media item transitions, play-when-ready changes, errors (reason 0) and the
 * first rendered frame (reason 0).
 */
public final class PlayerEffects {
    private PlayerEffects() {
    }

    public static void PlayerListener(ExoPlayer player, Function2<? super Integer, ? super Integer, ?> onEvent, Composer composer,
            int changed) {
        composer = composer.startRestartGroup(1516370921);
        // The effect is keyed on the player, so passing a different player disposes the old
        // effect, removing its listener, before a listener is added to the new one.
        EffectsKt.DisposableEffect(player, scope -> {
            Player.Listener listener = new Player.Listener() {
                @Override
                public void onMediaItemTransition(MediaItem mediaItem, int reason) {
                    onEvent.invoke(Player.EVENT_MEDIA_ITEM_TRANSITION, reason);
                }

                @Override
                public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                    onEvent.invoke(Player.EVENT_PLAY_WHEN_READY_CHANGED, reason);
                }

                @Override
                public void onPlayerError(PlaybackException error) {
                    onEvent.invoke(Player.EVENT_PLAYER_ERROR, 0);
                }

                @Override
                public void onRenderedFirstFrame() {
                    onEvent.invoke(Player.EVENT_RENDERED_FIRST_FRAME, 0);
                }
            };
            player.addListener(listener);
            // Removing the listener in the dispose result stops a replaced or departed player from
            // calling onEvent once this call has left the composition.
            return (DisposableEffectResult) () -> player.removeListener(listener);
        }, composer, 8);
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        // A null scope means the runtime needs no restart for this group, so nothing is
        // registered.
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new RightDetailContent(player, onEvent, changed, 1));
        }
    }
}
