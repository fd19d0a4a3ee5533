package focus;

/**
 * Outcome of a custom focus enter/exit (Compose's FocusRequester.Default / Cancel): DEFAULT lets
 * focus move on as usual, CANCEL stops the move.
 */
public final class FocusRequester {
    public static final FocusRequester DEFAULT = new FocusRequester("Default");
    public static final FocusRequester CANCEL = new FocusRequester("Cancel");

    public final String name;

    private FocusRequester(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
