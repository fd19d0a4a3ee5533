/*
 * Coroutine state machine for a suspend lambda. invoke builds a fresh copy bound to the same
 * fragment and starts it, and invokeSuspend moves label from 0 to 1 across its one suspension
 * point. It returns the flow's first value either directly or, after suspending, when resumed.
 */
package app.ui2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Suspend body that reads the stored app version: the first value of the fragment's data store
 * flow (which may suspend until the store has loaded).
 */
public final class AppVersionLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GameTabsFragment fragment;
    public int label;

    public AppVersionLoader(GameTabsFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AppVersionLoader) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AppVersionLoader(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // label 0 is the first run. label is set to 1 before calling first, so a resume after
        // suspension lands in case 1 with the value in result. Any other label means resume was
        // called without invoke.
        switch (this.label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                this.label = 1;
                Object first = FlowKt.first(this.fragment.viewModel.appVersionRepo, this);
                // Both branches return the same object. COROUTINE_SUSPENDED tells the caller to
                // wait for the resume; any other value is the lambda's result.
                if (first == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return first;
                }
                return first;
            }
            case 1:
                ResultKt.throwOnFailure(result);
                return result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
