/*
 * A BaseSession subclass built with a size; the shared default instance uses size 4.
 */
package app.state;

import app.diagnostics2.BaseSession;

public final class StateKeyWithSize extends BaseSession {
    public static final StateKeyWithSize DEFAULT_INSTANCE = new StateKeyWithSize(4);

    public StateKeyWithSize(int size) {
        super(size);
    }
}
