/*
 * Base class for keys whose state name is always "v3_session".
 */
package app.state;

public abstract class V3SessionKey extends StateKey {
    public V3SessionKey() {
        super("v3_session");
    }
}
