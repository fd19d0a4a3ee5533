package app.runtime;

import kotlin.jvm.internal.PropertyReference1Impl;

/** Kotlin's PropertyReference1Impl as the shrunk code makes it: a property reference known by its owner class only. */
public class PropertyReference1 extends PropertyReference1Impl {
    public PropertyReference1(Class owner) {
        super(owner, "", "", 0);
    }
}
