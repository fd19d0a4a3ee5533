package propertyrefs;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * The reference to a read-write delegated property (owner class, name, JVM getter signature), as a
 * property delegate receives it: Kotlin's own mutable property reference.
 */
public class MutablePropertyDelegate extends MutablePropertyReference1Impl implements Ij.e_2 {
    public MutablePropertyDelegate(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
