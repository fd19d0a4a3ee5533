/*
 * Base class for keys that all share the state name "features".
 */
package app.state;

public abstract class FeaturesKey extends StateKey {
    public FeaturesKey() {
        super("features");
    }
}
