/*
 * Sends the read mark for one notification, suspends until the server call answers, then lets the
 * view model update that notification with the response. The id is fixed at construction and
 * carried into each copy that create() makes, so every run of the body marks the same
 * notification.
 */
package inbox;

import com.torlarel.app.inbox.InboxViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Marks a tapped notification read on the server (PUT users/me/push_notifications/{id}, read=true), then in the list. (Name kept from the call site in NotificationClickListener.)
 */
public final class StoreAdapter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InboxViewModel viewModel;
    public final String notificationId;
    /**
     * 0 on the first run, 1 when resumed after markRead suspended; other values throw.
     */
    public int label;

    public StoreAdapter(InboxViewModel viewModel, String notificationId, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.notificationId = notificationId;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((StoreAdapter) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StoreAdapter(viewModel, notificationId, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object response;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);

                this.label = 1;
                // If markRead returns COROUTINE_SUSPENDED, the body returns it and is re-entered
                // later through case 1 with the response as result; otherwise the response is used
                // right away.
                response = viewModel.markRead(notificationId, this);
                if (response == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return response;
                }
                break;
            case 1:
                // A failed call arrives as a failure result and is rethrown here, so applyRead is
                // not reached.
                ResultKt.throwOnFailure(result);
                response = result;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        viewModel.applyRead(notificationId, response);
        return Unit.INSTANCE;
    }
}
