package Q0;

/** A generic outline (Compose's Outline.Generic): a is its path. */
public final class GenericOutline extends Outline {
    public final Path a;

    public GenericOutline(Path a) {
        this.a = a;
    }
}
