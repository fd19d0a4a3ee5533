package S0;

/** Filling a shape (Compose's Fill): b is the one instance. */
public final class Fill extends DrawStyle {
    public static final Fill b = new Fill();

    private Fill() {
    }
}
