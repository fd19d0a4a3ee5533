package app.sync2;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Small functions of the sessions sync by kind: KEY_OF gives a module data map's keys, VALUE_OF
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
            case 1:
                return ((Map) value).keySet();
            default:
                return (Iterable) value;
        }
    }
}
