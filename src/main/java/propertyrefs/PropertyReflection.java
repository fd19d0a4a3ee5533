package propertyrefs;

import kotlin.jvm.internal.ReflectionFactory;

/**
 * Holds the Kotlin reflection factory that property-reference helpers are handed (Kotlin keeps its
 * own one private, so callers get a plain instance of the same factory here).
 */
public final class PropertyReflection {
    public static final ReflectionFactory factory = new ReflectionFactory();

    private PropertyReflection() {
    }
}
