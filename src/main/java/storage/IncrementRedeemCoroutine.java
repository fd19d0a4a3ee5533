/*
 * Kotlin suspend lambda for a preferences edit. invoke builds a new instance through create, which
 * stores the MutablePreferences argument in editor, then runs invokeSuspend once and returns Unit.
 */
package storage;

import app.util.ResultHelper;

/**
 * Edit block that adds one to the redeem count under REDEEM_COUNTER (0 before the first).
 */
public final class IncrementRedeemCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object editor;

    public IncrementRedeemCoroutine(kotlin.coroutines.Continuation continuation) {
        // Arity 2: the editor and the continuation.
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        IncrementRedeemCoroutine coroutine = (IncrementRedeemCoroutine) create(obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        IncrementRedeemCoroutine coroutine = new IncrementRedeemCoroutine(completion);
        coroutine.editor = obj;
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Checks the resumed value with ResultHelper before the editor is touched.
        ResultHelper.throwOnFailure(obj);
        androidx.datastore.preferences.core.MutablePreferences preferences = (androidx.datastore.preferences.core.MutablePreferences) this.editor;
        Object count = preferences.get(StoreKeys.REDEEM_COUNTER);
        // A missing counter counts as 0, so the first edit stores 1 and a stored 4 becomes 5. The
        // value is read as a Long.
        preferences.set(StoreKeys.REDEEM_COUNTER, (count == null ? 0L : (Long) count) + 1L);
        return kotlin.Unit.INSTANCE;
    }
}
