package w1;

/**
 * A generic font family by its platform name ("sans-serif", "serif", "monospace", "cursive").
 */
public final class FontFamilyName {
    public final String name;

    public FontFamilyName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
