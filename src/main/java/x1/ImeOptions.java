package x1;

/** Project class (Compose's ImeOptions, as read here): e the IME action code. */
public class ImeOptions {
    public final int e;

    public ImeOptions(int imeAction) {
        this.e = imeAction;
    }
}
