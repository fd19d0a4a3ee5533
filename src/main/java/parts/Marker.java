package parts;

/** The int marker an app.holders.ItemTriple carries beside its two parts. */
public final class Marker {
    public final int value;

    public Marker(int value) {
        this.value = value;
    }
}
