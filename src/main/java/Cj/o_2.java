package Cj;

import propertyrefs.PropertyDelegate;

/** Kotlin's PropertyReference1Impl (shrunk name): the reference to a read-only delegated property. */
public class o_2 extends PropertyDelegate {
    public o_2(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
