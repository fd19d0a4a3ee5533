package storage;

import app.util.ResultHelper;

/**
 * Edit block that stores the review timestamp under IN_APP_REVIEW.
 */
public final class WriteInAppReviewCoroutine extends tj.i_2 implements Bj.e_2 {
    public Object editor;
    public final long timestamp;

    public WriteInAppReviewCoroutine(long timestamp, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.timestamp = timestamp;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        // The editor is only bound in s, so i must go through s before u runs.
        WriteInAppReviewCoroutine coroutine = (WriteInAppReviewCoroutine) s((s2.b_2) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.u(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation s(Object obj, kotlin.coroutines.Continuation continuation) {
        WriteInAppReviewCoroutine coroutine = new WriteInAppReviewCoroutine(this.timestamp, continuation);
        // The editor handed to s is kept so that u can write into it.
        coroutine.editor = obj;
        return coroutine;
    }

    @Override
    public final Object u(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspendState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultHelper.throwOnFailure(obj);
        ((s2.b_2) this.editor).d(StoreKeys.IN_APP_REVIEW, new Long(this.timestamp));
        return kotlin.Unit.INSTANCE;
    }
}
