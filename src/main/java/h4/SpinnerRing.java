package h4;

/**
 * The ring of a circular progress spinner (the library's own ring is private):
 * the trim of its arc (e start, f end, g rotation), their values at the start of the current cycle
 * (k, l, m), its colours (i) and the current colour index (j), and whether an arrow is shown (n).
 */
public final class SpinnerRing {
    public float e;
    public float f;
    public float g;
    public int[] i = new int[]{0xFF000000};
    public int j;
    public float k;
    public float l;
    public float m;
    public boolean n;
    public int color;

    /** Selects the colour at the index as the ring's colour. */
    public void a(int index) {
        this.j = index;
        this.color = i[index];
    }
}
