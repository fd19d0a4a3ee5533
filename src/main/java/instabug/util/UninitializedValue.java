/*
 * Identity sentinel that SafeLazy compares against to tell an unset cache from a computed one.
 */
package instabug.util;

public final class UninitializedValue {
    public static final UninitializedValue UNSET = new UninitializedValue();

    public static UninitializedValue cachedInstance;
}
