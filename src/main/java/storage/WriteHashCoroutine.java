/*
 * Edit lambda for AppDataStore.saveHash: invoke builds a copy whose editor is the mutable
 * preferences, and invokeSuspend sets PAGE_CONFIG_HASH to the hash string as given. The write
 * never suspends, so invoke returns Unit at once.
 */
package storage;

import app.util.ResultHelper;

public final class WriteHashCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object editor;
    public final String hash;

    public WriteHashCoroutine(String hash, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.hash = hash;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        WriteHashCoroutine coroutine = (WriteHashCoroutine) create((androidx.datastore.preferences.core.MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        WriteHashCoroutine coroutine = new WriteHashCoroutine(this.hash, completion);
        // Only this copy holds the preferences; the instance that saveHash creates keeps editor
        // null.
        coroutine.editor = obj;
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspendState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown first; after that, setting the key
        // replaces the previous hash, with no JSON involved.
        ResultHelper.throwOnFailure(obj);
        ((androidx.datastore.preferences.core.MutablePreferences) this.editor).set(StoreKeys.PAGE_CONFIG_HASH, this.hash);
        return kotlin.Unit.INSTANCE;
    }
}
