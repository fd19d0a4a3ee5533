package storage;

import Mj.x_2;

import com.torlarel.app.model.LoyaltyConfig;

import app.util.ResultHelper;

/**
 * Suspend body that decodes the given string as a LoyaltyConfig with the store's Gson.
 */
public final class ReadLoyaltyConfigCoroutine extends tj.i_2 implements Bj.e_2 {
    public final AppDataStore store;
    public final String id;

    public ReadLoyaltyConfigCoroutine(AppDataStore store, String id, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.store = store;
        this.id = id;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        // Makes a new instance for the receiver and runs its body at once with Unit.
        return ((ReadLoyaltyConfigCoroutine) s((x_2) obj, (kotlin.coroutines.Continuation) obj2)).u(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation s(Object obj, kotlin.coroutines.Continuation continuation) {
        ReadLoyaltyConfigCoroutine coroutine = new ReadLoyaltyConfigCoroutine(this.store, this.id, continuation);
        return coroutine;
    }

    @Override
    public final Object u(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspendState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // f0_2.c is called on the incoming result before decoding.
        ResultHelper.throwOnFailure(obj);
        // The result of gson.c is returned as is, whatever it holds.
        return this.store.gson.c(LoyaltyConfig.class, this.id);
    }
}
