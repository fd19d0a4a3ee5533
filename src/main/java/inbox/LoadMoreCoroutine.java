/*
 * Fetches the inbox page after those already loaded and passes it to the view model with false,
 * where the first-page load passes true. invokeSuspend runs once at start and, if the fetch
 * suspends, again on resume with the page as result; label tells the two runs apart.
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
 * Loads the next inbox page when the list is scrolled to its end (nothing once the last page came).
 */
public final class LoadMoreCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InboxViewModel viewModel;

    /**
     * 0 on the first run, 1 after the fetch was started; other values throw.
     */
    public int label;

    public LoadMoreCoroutine(InboxViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadMoreCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadMoreCoroutine(viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object response;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Once endReached is set, no request is made: the loading flag is cleared and no
                // page is applied.
                if (viewModel.endReached) {
                    viewModel.loadingState.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                }
                this.label = 1;
                // nextStart() gives the offset of the next page from the view model's state; label
                // is set to 1 first so a resumed call lands in case 1.
                response = viewModel.fetchPage(viewModel.nextStart(), this);
                if (response == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return response;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                response = result;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        viewModel.applyPage(response, false);
        return Unit.INSTANCE;
    }
}
