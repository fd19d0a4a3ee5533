/*
 * Stops playback before navigating: each call sets play-when-ready to false on the player of the
 * captured ClipsUiState, if it has one, and then passes the RouteInfo to the navigation callback.
 * The two kinds run identical steps.
 */
package app.clips.ui;

import com.torlarel.app.model.RouteInfo;

import app.functions.UnaryFunction;
import kotlin.Unit;
import androidx.media3.exoplayer.ExoPlayer;
import kotlin.jvm.internal.Intrinsics;

public final class RoutePauseCallback implements UnaryFunction {
    public final int kind;
    public final ClipsUiState state;
    public final NavigationCallback onRouteSelected;

    public RoutePauseCallback(ClipsUiState clipsUiState, NavigationCallback clipsCallback, int i) {
        this.kind = i;
        this.state = clipsUiState;
        this.onRouteSelected = clipsCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        RouteInfo it = (RouteInfo) obj;
        switch (i) {
            case 0:
                ClipsUiState state = this.state;
                Intrinsics.checkNotNullParameter(state, "$state");
                NavigationCallback clipsCallback = this.onRouteSelected;
                Intrinsics.checkNotNullParameter(it, "it");
                // The player comes from the state captured at construction, not from any state
                // read at call time.
                ExoPlayer permissionCoroutine = state.player;
                if (permissionCoroutine != null) {
                    // Pausing comes first so the clip is not left playing while the callback runs;
                    // a missing player skips the pause but the callback still runs.
                    permissionCoroutine.setPlayWhenReady(false);
                }
                clipsCallback.invoke(it);
                return Unit.INSTANCE;
            default:
                ClipsUiState state2 = this.state;
                Intrinsics.checkNotNullParameter(state2, "$state");
                NavigationCallback clipsCallback2 = this.onRouteSelected;
                Intrinsics.checkNotNullParameter(it, "it");
                ExoPlayer permissionCoroutine2 = state2.player;
                if (permissionCoroutine2 != null) {
                    permissionCoroutine2.setPlayWhenReady(false);
                }
                clipsCallback2.invoke(it);
                return Unit.INSTANCE;
        }
    }
}
