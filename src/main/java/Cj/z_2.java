package Cj;

import java.io.Serializable;

/**
 * A mutable reference a lambda writes into (shrunk name; the shape of Kotlin's Ref.ObjectRef):
 * a holds the current value.
 */
public final class z_2 implements Serializable {
    public Object a;

    @Override
    public String toString() {
        return String.valueOf(a);
    }
}
