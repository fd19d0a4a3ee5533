package Hj;

/**
 * Project class (shrunk name of Kotlin's IntProgression): first..last by step, with the three
 * bounds readable as fields.
 */
public class IntProgression extends kotlin.ranges.IntProgression {
    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
        this.first = getFirst();
        this.last = getLast();
        this.step = getStep();
    }
}
