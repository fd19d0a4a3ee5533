package app.net;

/** The order cipher suite names are matched in. */
public final class CipherSuiteNames {
    public static final NameComparator NAME_ORDER = new NameComparator();

    private CipherSuiteNames() {
    }
}
