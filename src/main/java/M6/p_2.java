package M6;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A cancellation token's state (shrunk name): set once its source cancels (B.d_2.m()); f() tells
 * whether cancellation was requested.
 */
public class p_2 extends AtomicBoolean {
    public boolean f() {
        return get();
    }
}
