package selection;

/** The size of a selection handle, in dp (Compose's HandleWidth / HandleHeight). */
public final class HandleMetrics {
    public static final float WIDTH = 25.0F;
    public static final float HEIGHT = 25.0F;

    private HandleMetrics() {
    }
}
