package app.clips.ui;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.X_2;

import com.torlarel.app.clips.viewmodel.ClipsViewModel;

import clipsui.ClipsUiState;
import app.clips.jobs.PrepareClipsContinuation;
import coroutines.RunBlockingHelper;
import flow.ValueFlow;
import app.functions.BinaryFunction;
import kotlin.Unit;
import media.PermissionCoroutine;
import player.MediaPlayer2;
import kotlin.jvm.internal.Intrinsics;
import app.login2.ActivityUtils;

/**
 * Reacts to lifecycle events by their ordinal: 1 starts clip preparation, 4 releases the player.
 */
public final class ClipsLifecycleObserver implements BinaryFunction {
    public final ClipsViewModel viewModel;
    public final Context context;

    public ClipsLifecycleObserver(ClipsViewModel clipsViewModel, Context context) {
        this.viewModel = clipsViewModel;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.lifecycle.x_2 lifecycleOwner = (androidx.lifecycle.x_2) obj;
        androidx.lifecycle.o_2 event = (androidx.lifecycle.o_2) obj2;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "<unused var>");
        Intrinsics.checkNotNullParameter(event, "event");
        int ordinal = event.ordinal();
        ClipsViewModel clipsViewModel = this.viewModel;
        if (ordinal == 1) {
            clipsViewModel.getClass();
            RunBlockingHelper.launch(X_2.j(clipsViewModel), null, null, new PrepareClipsContinuation(clipsViewModel, context, null), 3);
        } else if (ordinal == 4) {
            Activity activity = ActivityUtils.findActivity(context);
            // A configuration change skips the release so the player survives activity recreation;
            // with no activity found the release still happens.
            if (activity == null || !activity.isChangingConfigurations()) {
                // Releases the current player and clears it from the state, retrying until the update applies.
                ValueFlow stateFlow = clipsViewModel.stateFlow;
                // The loop retries until compareAndSet succeeds; on a retry the newly read player
                // is released as well.
                while (true) {
                    Object value = stateFlow.getValue();
                    ClipsUiState clipsUiState = (ClipsUiState) value;
                    PermissionCoroutine player = clipsUiState.player;
                    if (player != null) {
                        ((MediaPlayer2) player).release();
                    }
                    if (stateFlow.compareAndSet(value, ClipsUiState.copy(clipsUiState, null, null, null, null, 14))) {
                        break;
                    }
                }
            } else {
                clipsViewModel.getClass();
            }
        }
        return Unit.INSTANCE;
    }
}
