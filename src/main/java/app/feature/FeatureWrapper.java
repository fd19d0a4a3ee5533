package app.feature;

/**
 * As used by its caller (app.sessions3.SessionReplayTask): the feature an Uploader works for,
 * giving the prefix of its rate-limit state.
 */
public final class FeatureWrapper {
    public final Feature feature;

    public FeatureWrapper(Feature feature) {
        this.feature = feature;
    }

    public String getPrefix() {
        return feature.key;
    }
}
