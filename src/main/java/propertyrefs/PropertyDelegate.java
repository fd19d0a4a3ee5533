package propertyrefs;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * The reference to a read-only delegated property (owner class, name, JVM getter signature), as a
 * property delegate receives it: Kotlin's own property reference.
 */
public class PropertyDelegate extends PropertyReference1Impl implements Ij.e_2 {
    public PropertyDelegate(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
