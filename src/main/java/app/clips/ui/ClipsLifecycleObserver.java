/*
 * Reacts to lifecycle events for the clips screen: on start it launches a coroutine in the view
 * model's scope that prepares clips with the given context, and on stop it releases the current
 * player and removes it from the view model's state. The stop step is skipped when the hosting
 * activity is only being recreated for a configuration change, so the player survives that
 * recreation.
 */
package app.clips.ui;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;
import androidx.media3.exoplayer.ExoPlayer;

import com.torlarel.app.clips.viewmodel.ClipsViewModel;

import app.clips.jobs.PrepareClipsContinuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.EmptyCoroutineContext;
import app.functions.BinaryFunction;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ClipsLifecycleObserver implements BinaryFunction {
    public final ClipsViewModel viewModel;
    public final Context context;

    public ClipsLifecycleObserver(ClipsViewModel clipsViewModel, Context context) {
        this.viewModel = clipsViewModel;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LifecycleOwner lifecycleOwner = (LifecycleOwner) obj;
        Lifecycle.Event event = (Lifecycle.Event) obj2;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "<unused var>");
        Intrinsics.checkNotNullParameter(event, "event");
        // Lifecycle.Event ordinals: 1 is ON_START and 4 is ON_STOP; every other event falls
        // through and does nothing.
        int ordinal = event.ordinal();
        ClipsViewModel clipsViewModel = this.viewModel;
        if (ordinal == 1) {
            clipsViewModel.getClass();
            // The prepare job is launched, not awaited, so invoke returns at once; it runs in the
            // view model's scope and ends if that scope is cancelled.
            BuildersKt.launch(ViewModelKt.getViewModelScope(clipsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new PrepareClipsContinuation(clipsViewModel, context).invoke(continuation));
        } else if (ordinal == 4) {
            // A context that leads to no activity counts as not changing configuration, so the
            // player is still released.
            Activity activity = ActivityUtils.findActivity(context);
            if (activity == null || !activity.isChangingConfigurations()) {
                // Releases the current player and clears it from the state, retrying until the update applies.
                MutableStateFlow<ClipsUiState> stateFlow = clipsViewModel.state;
                while (true) {
                    // Each retry rereads the state, so when a concurrent update has swapped in a
                    // newer player, that player is released too before the next compareAndSet.
                    ClipsUiState value = stateFlow.getValue();
                    ClipsUiState clipsUiState = (ClipsUiState) value;
                    ExoPlayer player = clipsUiState.player;
                    if (player != null) {
                        player.release();
                    }
                    if (stateFlow.compareAndSet(value, clipsUiState.copy(null, clipsUiState.clips, clipsUiState.header, clipsUiState.indexMap))) {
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
