package typography;

/** Project class (not a Compose library class): the option cards' font weights (title Bold, body Normal). */
public final class FontWeights {
    public static final text.FontWeights TITLE = text.FontWeights.emphasized;
    public static final text.FontWeights BODY = text.FontWeights.regular;

    private FontWeights() {
    }
}
