package kotlininternal;

import kotlin.reflect.KClass;

/** Kotlin's Reflection (kotlin.jvm.internal.Reflection) under its shrunk name: it hands on to the real one. */
public final class PropertyReflection {
    private PropertyReflection() {
    }

    public static KClass getOrCreateKotlinClass(Class javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }
}
