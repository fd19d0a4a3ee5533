/*
 * A suspend lambda taking one String that logs a remote-config fetch failure under the tag
 * SessionConfigFetcher and returns Unit without ever suspending. invoke binds the argument into a
 * fresh copy through create and runs that copy's body at once.
 */
package app.session3;

import android.util.Log;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.functions.BinaryFunction;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.util.ResultHelper;

public final class ConfigFetchErrorLogger extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object message;

    @Override
    public final Object invoke(Object marker, Object p2) {
        // create puts the argument into a new instance, so the message field of the receiver
        // itself is left unchanged.
        var bean = (ConfigFetchErrorLogger) create((String) marker, (Continuation<?>) p2);
        Unit unit = Unit.INSTANCE;
        bean.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object propertyName, Continuation<?> completion) {
        var bean = new ConfigFetchErrorLogger(2, completion);
        bean.message = propertyName;
        return bean;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons thisResult = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in is a failure result, so the log line runs only on a
        // normal start.
        ResultHelper.throwOnFailure(obj);
        // The message must be a String; any other type fails this cast.
        Log.e("SessionConfigFetcher", "Error failing to fetch the remote configs: " + ((String) message));
        return Unit.INSTANCE;
    }


    public ConfigFetchErrorLogger(int arity, Continuation completion) {
        super(arity, completion);
    }
}
