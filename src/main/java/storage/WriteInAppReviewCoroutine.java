/*
 * Edit lambda for AppDataStore.saveInAppReviewTimestamp: invoke builds a copy holding the mutable
 * preferences in editor, and invokeSuspend stores the timestamp as a Long under IN_APP_REVIEW. It
 * never suspends, so invoke returns Unit at once.
 */
package storage;

import app.util.ResultHelper;

public final class WriteInAppReviewCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object editor;
    public final long timestamp;

    public WriteInAppReviewCoroutine(long timestamp, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        WriteInAppReviewCoroutine coroutine = (WriteInAppReviewCoroutine) create((androidx.datastore.preferences.core.MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        WriteInAppReviewCoroutine coroutine = new WriteInAppReviewCoroutine(this.timestamp, continuation);
        // Only this copy holds the preferences; the instance that the save method creates keeps
        // editor null.
        coroutine.editor = obj;
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspendState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown first; the timestamp is then saved
        // unchecked, so zero or a negative value replaces the old one as given.
        ResultHelper.throwOnFailure(obj);
        ((androidx.datastore.preferences.core.MutablePreferences) this.editor).set(StoreKeys.IN_APP_REVIEW, new Long(this.timestamp));
        return kotlin.Unit.INSTANCE;
    }
}
