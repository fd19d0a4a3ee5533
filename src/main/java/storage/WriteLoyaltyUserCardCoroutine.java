package storage;

import com.torlarel.app.model.LoyaltyUserCard;

import app.util.ResultHelper;

/**
 * Edit block that saves the loyalty user card as JSON under LOYALTY_USER_DATA.
 */
public final class WriteLoyaltyUserCardCoroutine extends tj.i_2 implements Bj.e_2 {
    public Object editor;
    public final AppDataStore store;
    public final LoyaltyUserCard card;

    public WriteLoyaltyUserCardCoroutine(AppDataStore store, LoyaltyUserCard card, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.store = store;
        this.card = card;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        // The editor is only bound in s, so i must go through s before u runs.
        WriteLoyaltyUserCardCoroutine coroutine = (WriteLoyaltyUserCardCoroutine) s((s2.b_2) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.u(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation s(Object obj, kotlin.coroutines.Continuation continuation) {
        WriteLoyaltyUserCardCoroutine coroutine = new WriteLoyaltyUserCardCoroutine(this.store, this.card, continuation);
        // The editor handed to s is kept so that u can write into it.
        coroutine.editor = obj;
        return coroutine;
    }

    @Override
    public final Object u(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspendState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultHelper.throwOnFailure(obj);
        ((s2.b_2) this.editor).d(StoreKeys.LOYALTY_USER_DATA, this.store.gson.h(this.card));
        return kotlin.Unit.INSTANCE;
    }
}
