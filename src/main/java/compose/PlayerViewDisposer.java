package compose;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.media3.ui.PlayerView;

/**
 * Undoes a DisposableEffect of the clips player. Kind 2: the PlayerView got a player when the
 * effect started; on dispose it lets go of it.
 */
public final class PlayerViewDisposer implements DisposableEffectResult {
    public final int kind;
    public final Object target;

    public PlayerViewDisposer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void dispose() {
        if (kind == 2) {
            ((PlayerView) target).setPlayer(null);
        }
    }
}
