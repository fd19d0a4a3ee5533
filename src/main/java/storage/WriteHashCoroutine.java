package storage;

import app.util.ResultHelper;

/**
 * Edit block that stores the page config hash under PAGE_CONFIG_HASH.
 */
public final class WriteHashCoroutine extends tj.i_2 implements Bj.e_2 {
    public Object editor;
    public final String hash;

    public WriteHashCoroutine(String hash, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.hash = hash;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        // The editor is only bound in s, so i must go through s before u runs.
        WriteHashCoroutine coroutine = (WriteHashCoroutine) s((s2.b_2) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.u(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation s(Object obj, kotlin.coroutines.Continuation completion) {
        WriteHashCoroutine coroutine = new WriteHashCoroutine(this.hash, completion);
        // The editor handed to s is kept so that u can write into it.
        coroutine.editor = obj;
        return coroutine;
    }

    @Override
    public final Object u(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspendState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultHelper.throwOnFailure(obj);
        ((s2.b_2) this.editor).d(StoreKeys.PAGE_CONFIG_HASH, this.hash);
        return kotlin.Unit.INSTANCE;
    }
}
