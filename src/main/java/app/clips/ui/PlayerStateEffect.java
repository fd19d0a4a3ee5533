package app.clips.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.torlarel.app.clips.viewmodel.ClipsViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Effect of the player overlay: whenever the clips player is paused or resumed, it shows the
 * matching icon (play while paused, pause while playing) over the video and hides it again after
 * a moment. effectState keeps the listener that is registered on the player.
 */
public final class PlayerStateEffect implements Function2<Object, Object, Object> {
    /** Drawable ids of the overlay icons. */
    public static final int PLAY_ICON = android.R.drawable.ic_media_play;
    public static final int PAUSE_ICON = android.R.drawable.ic_media_pause;
    /** How long the icon stays visible, in milliseconds. */
    public static final long ICON_MILLIS = 700L;

    public final ClipsViewModel viewModel;
    public final Context context;
    public final MutableTransitionState overlayVisibility;
    public final MutableIntState iconState;
    public final MutableState effectState;

    public PlayerStateEffect(ClipsViewModel viewModel, Context context, MutableTransitionState overlayVisibility,
            MutableIntState iconState, MutableState effectState, Continuation continuation) {
        this.viewModel = viewModel;
        this.context = context;
        this.overlayVisibility = overlayVisibility;
        this.iconState = iconState;
        this.effectState = effectState;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ExoPlayer player = this.viewModel.state.getValue().player;
        if (player == null || this.effectState.getValue() != null) {
            return Unit.INSTANCE;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable hide = () -> overlayVisibility.setTargetState(Boolean.FALSE);
        Player.Listener listener = new Player.Listener() {

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                if (reason != Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST) {
                    return;
                }
                iconState.setIntValue(playWhenReady ? PAUSE_ICON : PLAY_ICON);
                overlayVisibility.setTargetState(Boolean.TRUE);
                handler.removeCallbacks(hide);
                handler.postDelayed(hide, ICON_MILLIS);
            }
        };
        player.addListener(listener);
        this.effectState.setValue(listener);
        return Unit.INSTANCE;
    }
}
