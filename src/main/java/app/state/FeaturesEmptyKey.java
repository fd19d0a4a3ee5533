/*
 * Another stateless shared "features" key, told apart by its class.
 */
package app.state;

public final class FeaturesEmptyKey extends FeaturesKey {
    public static final FeaturesEmptyKey INSTANCE = new FeaturesEmptyKey();

    public FeaturesEmptyKey() {
        super();
    }
}
