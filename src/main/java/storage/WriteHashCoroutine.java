package storage;

import app.util.f0_2;

/**
 * Edit block that stores the page config hash under PAGE_CONFIG_HASH.
 */
public final class WriteHashCoroutine extends tj.i_2 implements Bj.e_2 {
    public Object editor;
    public final String hash;

    public WriteHashCoroutine(String hash, rj.d_2 continuation) {
        super(2, continuation);
        this.hash = hash;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        // The editor is only bound in s, so i must go through s before u runs.
        WriteHashCoroutine coroutine = (WriteHashCoroutine) s((s2.b_2) obj, (rj.d_2) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.u(unit);
        return unit;
    }

    @Override
    public final rj.d_2 s(Object obj, rj.d_2 completion) {
        WriteHashCoroutine coroutine = new WriteHashCoroutine(this.hash, completion);
        // The editor handed to s is kept so that u can write into it.
        coroutine.editor = obj;
        return coroutine;
    }

    @Override
    public final Object u(Object obj) {
        sj.a_2 coroutineSuspendState = sj.a_2.COROUTINE_SUSPENDED;
        f0_2.c(obj);
        ((s2.b_2) this.editor).d(StoreKeys.PAGE_CONFIG_HASH, this.hash);
        return kotlin.Unit.INSTANCE;
    }
}
