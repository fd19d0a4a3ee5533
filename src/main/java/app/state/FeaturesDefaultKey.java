/*
 * A stateless shared instance of the "features" state key.
 */
package app.state;

public final class FeaturesDefaultKey extends FeaturesKey {
    public static final FeaturesDefaultKey INSTANCE = new FeaturesDefaultKey();

    public FeaturesDefaultKey() {
        super();
    }
}
