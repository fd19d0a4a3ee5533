/*
 * Property reference that reads an ExitInfo's internalReason, used as the first mapping step of
 * the diagnostics pipeline.
 */
package app.diagnostics;

import commons.ExitInfo;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference reading the internal reason of an exit info.
 */
public final class InternalReasonProperty extends PropertyReference1Impl {
    public static final InternalReasonProperty INSTANCE = new InternalReasonProperty(ExitInfo.class, "internalReason", "getInternalReason()I", 0);

    @Override
    public final Object get(Object obj) {
        // Non-ExitInfo input fails with ClassCastException, and the int field comes back boxed as
        // an Integer.
        return ((ExitInfo) obj).internalReason;
    }

    public InternalReasonProperty(Class type, String string, String string2, int n) {
        super(type, string, string2, n);
    }
}
