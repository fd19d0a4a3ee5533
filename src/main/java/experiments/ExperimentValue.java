package experiments;

/**
 * As used by its caller (anr.TraceFeatureFactory.create): the dependency type the experiment
 * component asks its container for.
 */
public interface ExperimentValue {
}
