package app.clips.ui;

import androidx.lifecycle.X_2;

import com.torlarel.app.clips.viewmodel.ClipsViewModel;

import clipsvm.ClipsTapContinuation;
import coroutines.DispatcherRegistry;
import coroutines.RunBlockingHelper;
import dispatch.MainDispatcherHolder;
import app.functions.UnaryFunction;
import geometry.TimeStamp;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import scheduling.DefaultScheduler;
import scopes.CloseableScope;

/**
 * Kinds 0 to 3 forward a non-null string to onClipAction in the same way; any other kind ignores
 * its timestamp and starts a tap job.
 */
public final class ClipsViewModelCallback implements UnaryFunction {
    public final int kind;
    public final ClipsViewModel viewModel;

    public ClipsViewModelCallback(ClipsViewModel clipsViewModel, int i) {
        this.kind = i;
        this.viewModel = clipsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        ClipsViewModel clipsViewModel = this.viewModel;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                clipsViewModel.onClipAction(it);
                return unit;
            case 1:
                String it2 = (String) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                clipsViewModel.onClipAction(it2);
                return unit;
            case 2:
                String it3 = (String) obj;
                Intrinsics.checkNotNullParameter(it3, "it");
                clipsViewModel.onClipAction(it3);
                return unit;
            case 3:
                String it4 = (String) obj;
                Intrinsics.checkNotNullParameter(it4, "it");
                clipsViewModel.onClipAction(it4);
                return unit;
            default:
                TimeStamp it5 = (TimeStamp) obj;
                clipsViewModel.getClass();
                CloseableScope scope = X_2.j(clipsViewModel);
                DefaultScheduler defaultScheduler = DispatcherRegistry.defaultScheduler;
                // The tap job runs on the main dispatcher within the view model's scope.
                RunBlockingHelper.launch(scope, MainDispatcherHolder.dispatcher, null, new ClipsTapContinuation(clipsViewModel, null), 2);
                return unit;
        }
    }
}
