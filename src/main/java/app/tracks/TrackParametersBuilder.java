package app.tracks;

import java.util.HashSet;
import java.util.Set;

/**
 * Builds track selection parameters: which track types have manual overrides, which types are
 * disabled, and the text selection flags.
 */
public final class TrackParametersBuilder {
    public final Set<Integer> overriddenTypes = new HashSet<>();
    public final Set<Integer> disabledTypes = new HashSet<>();
    public int textSelectionFlags;

    public TrackParametersBuilder() {
    }

    public TrackParametersBuilder(TrackParameters parameters) {
        overriddenTypes.addAll(parameters.overriddenTypes);
        disabledTypes.addAll(parameters.disabledTypes);
        textSelectionFlags = parameters.textSelectionFlags;
    }

    /** Drops the manual track choices of this type, so the player picks that type itself again. */
    public TrackParametersBuilder clearOverridesOfType(int trackType) {
        overriddenTypes.remove(trackType);
        return this;
    }

    /** Turns the track type on again (it was possibly disabled). */
    public TrackParametersBuilder applyTrackType(int trackType) {
        disabledTypes.remove(trackType);
        return this;
    }
}
