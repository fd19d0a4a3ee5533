package app.sync2;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Small functions of the sessions sync by kind: KEY_OF gives the keys a module's data map sends
 * its session data under (each model.Payload's key; the map itself is keyed by session id), VALUE_OF
 * passes an iterable on (to flatten the key sets); OWNER is the sync job's own marker that owns
 * the sessions guard.
 */
public final class ConditionalPropertyParcel implements Function1 {
    public static final ConditionalPropertyParcel OWNER = new ConditionalPropertyParcel(0);
    public static final ConditionalPropertyParcel KEY_OF = new ConditionalPropertyParcel(1);
    public static final ConditionalPropertyParcel VALUE_OF = new ConditionalPropertyParcel(2);

    public final int kind;

    public ConditionalPropertyParcel(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 1: {
                java.util.LinkedHashSet<String> keys = new java.util.LinkedHashSet<>();
                for (Object payload : ((Map) value).values()) {
                    keys.add(((model.Payload) payload).key);
                }
                return keys;
            }
            default:
                return (Iterable) value;
        }
    }
}
