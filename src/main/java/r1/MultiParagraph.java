package r1;

/** Project class (Compose's MultiParagraph, as read here): d(line) top, b(line) bottom. */
public class MultiParagraph {
    public final float[] lineTops;
    public final float[] lineBottoms;

    public MultiParagraph(float[] lineTops, float[] lineBottoms) {
        this.lineTops = lineTops;
        this.lineBottoms = lineBottoms;
    }

    public float d(int line) {
        return lineTops[line];
    }

    public float b(int line) {
        return lineBottoms[line];
    }
}
