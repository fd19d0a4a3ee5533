/*
 * Edit lambda for AppDataStore.saveAppVersion. PreferencesKt.edit calls invoke with the mutable
 * preferences, create puts them into editor on a fresh copy, and that copy writes the version as
 * Gson JSON under APP_VERSION. It never suspends, so invoke returns Unit directly.
 */
package storage;

import app.util.ResultHelper;

import com.torlarel.app.model.AppVersion;

public final class WriteAppVersionCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Null on the instance that saveAppVersion builds; only the copy from create holds the
     * preferences, so invokeSuspend must run on that copy.
     */
    public Object editor;
    public final AppDataStore store;
    public final AppVersion version;

    public WriteAppVersionCoroutine(AppDataStore store, AppVersion version, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.store = store;
        this.version = version;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        WriteAppVersionCoroutine coroutine = (WriteAppVersionCoroutine) create((androidx.datastore.preferences.core.MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        WriteAppVersionCoroutine coroutine = new WriteAppVersionCoroutine(this.store, this.version, continuation);
        coroutine.editor = obj;
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        androidx.datastore.preferences.core.Preferences.Key key = StoreKeys.APP_VERSION;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspendState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown before anything is written.
        ResultHelper.throwOnFailure(obj);
        androidx.datastore.preferences.core.MutablePreferences preferences = (androidx.datastore.preferences.core.MutablePreferences) this.editor;
        // A null version becomes the JSON text null, which the read side parses back to null.
        preferences.set(key, this.store.gson.toJson(this.version));
        return kotlin.Unit.INSTANCE;
    }
}
