/*
 * Edit lambda for AppDataStore.saveLoyaltyUserCard: invoke builds a copy holding the mutable
 * preferences in editor, and invokeSuspend writes the card as Gson JSON under LOYALTY_USER_DATA,
 * replacing any earlier card. It never suspends, so invoke returns Unit at once.
 */
package storage;

import app.util.ResultHelper;

import com.torlarel.app.model.LoyaltyUserCard;

public final class WriteLoyaltyUserCardCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object editor;
    public final AppDataStore store;
    public final LoyaltyUserCard card;

    public WriteLoyaltyUserCardCoroutine(AppDataStore store, LoyaltyUserCard card, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.store = store;
        this.card = card;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        WriteLoyaltyUserCardCoroutine coroutine = (WriteLoyaltyUserCardCoroutine) create((androidx.datastore.preferences.core.MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        WriteLoyaltyUserCardCoroutine coroutine = new WriteLoyaltyUserCardCoroutine(this.store, this.card, continuation);
        // Only this copy holds the preferences; the instance from saveLoyaltyUserCard keeps editor
        // null.
        coroutine.editor = obj;
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspendState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown before the write; a null card is
        // then written as the JSON text null, which ReadLoyaltyUserCardCoroutine parses back to
        // null.
        ResultHelper.throwOnFailure(obj);
        ((androidx.datastore.preferences.core.MutablePreferences) this.editor).set(StoreKeys.LOYALTY_USER_DATA, this.store.gson.toJson(this.card));
        return kotlin.Unit.INSTANCE;
    }
}
