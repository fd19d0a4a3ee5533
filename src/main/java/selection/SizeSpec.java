package selection;

/**
 * Keys of the values a draw scope carries.
 */
public final class SizeSpec {
    public static final String handleKey = "SelectionHandleInfo";

    private SizeSpec() {
    }
}
