package Hj;

/** Project class (shrunk name of Kotlin's IntRange / IntProgression): first..last by step. */
public class d_2 extends kotlin.ranges.IntProgression {
    public d_2(int first, int last, int step) {
        super(first, last, step);
    }

    public d_2(int first, int last) {
        this(first, last, 1);
    }
}
