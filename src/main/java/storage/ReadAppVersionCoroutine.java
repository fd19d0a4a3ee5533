/*
 * Suspend lambda that parses the JSON string id into an AppVersion with the store's Gson; it never
 * suspends, so invokeSuspend returns the parsed value directly.
 */
package storage;

import app.util.ResultHelper;

import kotlinx.coroutines.CoroutineScope;

import com.torlarel.app.model.AppVersion;

public final class ReadAppVersionCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AppDataStore store;
    public final String id;

    public ReadAppVersionCoroutine(AppDataStore store, String id, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.store = store;
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke runs a fresh copy built by create, and the scope argument is not kept.
        return ((ReadAppVersionCoroutine) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ReadAppVersionCoroutine(this.store, this.id, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspendState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultHelper.throwOnFailure(obj);

        // A null id yields null, while text that is not valid AppVersion JSON throws
        // JsonSyntaxException out of invokeSuspend.
        return this.store.gson.fromJson(this.id, AppVersion.class);
    }
}
