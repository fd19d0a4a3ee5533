package ranges;

/** A progression counting from first up to last (inclusive) by step, as for a range's indices. */
public class IntProgressionUp extends IntProgression {
    public IntProgressionUp(int first, int last, int step) {
        super(first, last, step);
    }
}
