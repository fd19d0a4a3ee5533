/*
 * A second stateless shared "v3_session" key, told apart by its class.
 */
package app.state;

public final class V3SessionDefaultKey extends V3SessionKey {
    public static final V3SessionDefaultKey INSTANCE = new V3SessionDefaultKey();

    public V3SessionDefaultKey() {
        super();
    }
}
