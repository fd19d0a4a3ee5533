/*
 * Base class for state keys created with a null name.
 */
package app.state;

public abstract class UnnamedStateKey extends StateKey {
    protected UnnamedStateKey() {
        super(null);
    }
}
