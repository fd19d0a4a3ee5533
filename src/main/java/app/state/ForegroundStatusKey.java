/*
 * Names the foreground status state entry through one shared constant key instance.
 */
package app.state;

public final class ForegroundStatusKey extends StateKey {
    public static final ForegroundStatusKey FOREGROUND_STATUS = new ForegroundStatusKey("foreground_status");

    public ForegroundStatusKey(String name) {
        super(name);
    }
}
