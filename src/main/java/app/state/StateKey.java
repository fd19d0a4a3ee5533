/*
 * Root of the state keys; each key holds the name set at construction.
 */
package app.state;

public abstract class StateKey {
    public final String name;

    public StateKey(String name) {
        this.name = name;
    }
}
