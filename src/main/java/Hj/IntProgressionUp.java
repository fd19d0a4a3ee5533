package Hj;

/** Project class (shrunk name of Kotlin's IntRange): an upward progression, first..last by step. */
public class IntProgressionUp extends IntProgression {
    public static final kotlin.ranges.IntRange.Companion Companion = kotlin.ranges.IntRange.Companion;

    public IntProgressionUp(int first, int last, int step) {
        super(first, last, step);
    }
}
