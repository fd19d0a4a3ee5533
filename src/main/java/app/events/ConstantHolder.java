package app.events;

import app.diagnostics2.BaseSession;

public final class ConstantHolder extends BaseSession {
    /**
     * Created eagerly at class initialization, so it is never null.
     */
    public static final ConstantHolder instance = new ConstantHolder(2);
    /** The same bus under the name the session-replay and sync code read it by. */
    public static final ConstantHolder INSTANCE = instance;

    public ConstantHolder(int i) {
        super(i);
    }
}
