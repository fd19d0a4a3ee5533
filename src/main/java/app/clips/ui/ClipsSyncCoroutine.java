/*
 * Coroutine body that turns video preloading on or off for a ClipsViewModel. When enabled, it
 * cancels the view model's current preloadJob and launches a new PreloadVideosContinuation for the
 * captured index in the view model's scope, storing the new Job back in preloadJob. When disabled,
 * it only cancels that job. The preloadJob field is the shared state, and each enable replaces
 * whatever job an earlier run stored there.
 */
package app.clips.ui;

import app.clips.jobs.PreloadVideosContinuation;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import app.functions.BinaryFunction;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import app.util.ResultHelper;

import com.torlarel.app.clips.viewmodel.ClipsViewModel;

public final class ClipsSyncCoroutine extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final boolean enabled;
    public final ClipsViewModel viewModel;
    public final int index;

    public ClipsSyncCoroutine(boolean enabled, ClipsViewModel clipsViewModel, int index, Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
        this.viewModel = clipsViewModel;
        this.index = index;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh copy bound to the given continuation and runs its body directly; the body
        // returns Unit without suspending, so Unit is returned here.
        ClipsSyncCoroutine coroutine = (ClipsSyncCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ClipsViewModel clipsViewModel = this.viewModel;
        return new ClipsSyncCoroutine(this.enabled, clipsViewModel, this.index, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultHelper.throwOnFailure(result);
        boolean enabled = this.enabled;
        ClipsViewModel clipsViewModel = this.viewModel;
        if (enabled) {
            clipsViewModel.getClass();
            // Any previous job is cancelled before the new job replaces preloadJob.
            Job previous = clipsViewModel.preloadJob;
            if (previous != null) {
                previous.cancel(null);
            }
            // launch returns at once; preloading runs later in viewModelScope and is cancelled
            // along with that scope.
            clipsViewModel.preloadJob = BuildersKt.launch(ViewModelKt.getViewModelScope(clipsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new PreloadVideosContinuation(clipsViewModel, this.index).invoke(continuation));
        } else {
            // Disabling when no job is stored does nothing.
            Job job = clipsViewModel.preloadJob;
            if (job != null) {
                job.cancel(null);
            }
        }
        return Unit.INSTANCE;
    }
}
