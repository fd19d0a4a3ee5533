/*
 * A stateless shared "v3_session" key, told apart by its class.
 */
package app.state;

public final class V3SessionAltKey extends V3SessionKey {
    public static final V3SessionAltKey INSTANCE = new V3SessionAltKey();

    public V3SessionAltKey() {
        super();
    }
}
