/*
 * A suspend lambda that writes one preference entry into a Config and then persists that Config
 * through AudioClickListener. A non-null owner value is stored under key, while a null owner
 * removes the key instead. invoke binds the given Config into a new copy and runs the write at
 * once without suspending.
 */
package app.session3;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.functions.BinaryFunction;
import app.prefs.Config;
import app.prefs.PreferenceKey;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.util.ResultHelper;

public final class PreferenceWriteLambda extends SuspendLambda implements BinaryFunction {


    /**
     * The Config bound by create; it stays null on the instance that only serves as a template.
     */
    public Object prefs;
    public final Object owner;
    public final PreferenceKey key;
    public final AudioClickListener argsOrPredicates;

    public PreferenceWriteLambda(Object owner, PreferenceKey key, AudioClickListener argsOrPredicates, Continuation<?> completion) {
        super(2, completion);
        this.owner = owner;
        this.key = key;
        this.argsOrPredicates = argsOrPredicates;
    }

    @Override
    public final Object invoke(Object prefs, Object p2) {
        // The first argument must be a Config; it becomes the new copy's prefs, and owner, key and
        // the listener carry over unchanged.
        var bean = (PreferenceWriteLambda) create((Config) prefs, (Continuation<?>) p2);
        Unit unit = Unit.INSTANCE;
        bean.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object propertyName, Continuation<?> completion) {
        var bean = new PreferenceWriteLambda(owner, key, argsOrPredicates, completion);
        bean.prefs = propertyName;
        return bean;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons thisResult = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultHelper.throwOnFailure(obj);
        Config prefs = (Config) this.prefs;
        var key = this.key;
        var owner = this.owner;
        // Null means delete: the entry for key is removed from the map rather than stored with a
        // null value.
        if (owner != null) {
            prefs.put(key, owner);
        } else {
            prefs.getClass();
            Intrinsics.checkNotNullParameter(key, "key");
            prefs.entries.remove(key);
        }
        // Persisting runs after both branches, so a removal is saved the same way as a write.
        AudioClickListener.persist(argsOrPredicates, prefs);
        return Unit.INSTANCE;
    }
}
