package x1;

/** Project class (shrunk name of Compose's ImeOptions, as read here): e the IME action code. */
public class l_2 {
    public final int e;

    public l_2(int imeAction) {
        this.e = imeAction;
    }
}
