/*
 * Coroutine state machine that takes the first value of the game screen's app-version flow and
 * maps it to that version's app config. The value arrives either directly on the first run or
 * through result when the coroutine is resumed, and both paths meet at the final mapping.
 */
package app.ui2;

import com.torlarel.app.model.AppVersion;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Suspend body that reads the app config of the stored app version (null when there is none)
 * for the game screen.
 */
public final class FullScreenAd extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GameFragment fragment;
    public int label;

    public FullScreenAd(GameFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FullScreenAd) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FullScreenAd(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object version;
        // Both cases break rather than return, so the null check and cast below run on the value
        // however it arrived. A COROUTINE_SUSPENDED marker is returned early and never reaches the
        // cast.
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                version = FlowKt.first(this.fragment.viewModelFactory.appVersionRepo, this);
                if (version == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return version;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                version = result;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // A null first value gives null. Any other value must be an AppVersion, or the cast throws
        // ClassCastException.
        return version == null ? null : ((AppVersion) version).getAppConfig();
    }
}
