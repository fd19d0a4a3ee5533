/*
 * A "repro_state" key that carries a map of reproduction state values.
 */
package app.state;

import java.util.Map;

public final class ReproStateKey extends StateKey {
    public final Map reproState;

    public ReproStateKey(Map reproState) {
        super("repro_state");
        this.reproState = reproState;
    }
}
