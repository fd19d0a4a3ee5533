package S0;

/** Filling a shape (shrunk name of Compose's Fill): b is the one instance. */
public final class f_2 extends DrawStyle {
    public static final f_2 b = new f_2();

    private f_2() {
    }
}
