package app.core;

/**
 * Screen transitions, with no extra data per constant.
 */
public enum TransitionType {
    None,
    SlideIn,
    SlideUp,
    SlideUp_Hold,
    SlideBack;

    /**
     * Built once from values(), in declaration order.
     */
    private static final uj.a_2 $ENTRIES = app.util.N5_2.b(values());

    public static uj.a_2 getEntries() {
        return $ENTRIES;
    }
}
