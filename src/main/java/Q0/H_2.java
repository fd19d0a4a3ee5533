package Q0;

/** A generic outline (shrunk name of Compose's Outline.Generic): a is its path. */
public final class H_2 extends Outline {
    public final Path a;

    public H_2(Path a) {
        this.a = a;
    }
}
