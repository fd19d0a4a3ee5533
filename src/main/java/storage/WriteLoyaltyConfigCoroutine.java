package storage;

import com.torlarel.app.model.LoyaltyConfig;

import app.util.ResultHelper;

/**
 * Edit block that saves the loyalty config as JSON under LOYALTY_CONFIG.
 */
public final class WriteLoyaltyConfigCoroutine extends tj.i_2 implements Bj.e_2 {
    public Object editor;
    public final AppDataStore store;
    public final LoyaltyConfig config;

    public WriteLoyaltyConfigCoroutine(AppDataStore store, LoyaltyConfig config, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.store = store;
        this.config = config;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        // The editor is only bound in s, so i must go through s before u runs.
        WriteLoyaltyConfigCoroutine coroutine = (WriteLoyaltyConfigCoroutine) s((s2.b_2) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.u(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation s(Object obj, kotlin.coroutines.Continuation continuation) {
        WriteLoyaltyConfigCoroutine coroutine = new WriteLoyaltyConfigCoroutine(this.store, this.config, continuation);
        // The editor handed to s is kept so that u can write into it.
        coroutine.editor = obj;
        return coroutine;
    }

    @Override
    public final Object u(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspendState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultHelper.throwOnFailure(obj);
        ((s2.b_2) this.editor).d(StoreKeys.LOYALTY_CONFIG, this.store.gson.h(this.config));
        return kotlin.Unit.INSTANCE;
    }
}
