package Cj;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ReflectionFactory;

import propertyrefs.PropertyReflection;

/**
 * Kotlin's Reflection (shrunk name): a is the reflection factory that property references of
 * delegated properties are made through.
 */
public class A_2 extends Reflection {
    public static final ReflectionFactory a = PropertyReflection.factory;
}
