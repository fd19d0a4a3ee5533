package storage;

import com.torlarel.app.model.AppVersion;

import app.util.ResultHelper;

/**
 * Edit block that saves the version as JSON under APP_VERSION.
 */
public final class WriteAppVersionCoroutine extends tj.i_2 implements Bj.e_2 {
    public Object editor;
    public final AppDataStore store;
    public final AppVersion version;

    public WriteAppVersionCoroutine(AppDataStore store, AppVersion version, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.store = store;
        this.version = version;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        // The preferences editor is only bound in s, so i must go through s before u runs.
        WriteAppVersionCoroutine coroutine = (WriteAppVersionCoroutine) s((s2.b_2) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.u(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation s(Object obj, kotlin.coroutines.Continuation continuation) {
        WriteAppVersionCoroutine coroutine = new WriteAppVersionCoroutine(this.store, this.version, continuation);
        // The editor handed to s is kept so that u can write into it.
        coroutine.editor = obj;
        return coroutine;
    }

    @Override
    public final Object u(Object obj) {
        s2.e_2 key = StoreKeys.APP_VERSION;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspendState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultHelper.throwOnFailure(obj);
        s2.b_2 preferences = (s2.b_2) this.editor;
        // The value is stored as a JSON string, and the read coroutine decodes it the same way.
        preferences.d(key, this.store.gson.h(this.version));
        return kotlin.Unit.INSTANCE;
    }
}
