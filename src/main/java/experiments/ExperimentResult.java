package experiments;

/**
 * As used by its caller (anr.TraceFeatureFactory.create): the component made once its
 * ExperimentValue dependency is available; kind says which variant it is.
 */
public final class ExperimentResult {
    public final int kind;

    public ExperimentResult(int kind) {
        this.kind = kind;
    }
}
