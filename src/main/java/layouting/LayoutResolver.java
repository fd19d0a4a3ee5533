package layouting;

/**
 * Resolves typefaces; the result holds the resolved typeface in value.
 */
public interface LayoutResolver {
    /** A resolved typeface. */
    final class Result {
        public final Object value;

        public Result(Object value) {
            this.value = value;
        }
    }

    Result resolve(LayoutRequest request);
}
