/*
 * Holds, read-only and taken from a builder, the track types with manual overrides, the disabled
 * track types and the text selection flags.
 */
package app.tracks;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Immutable track selection parameters of a player (made by TrackParametersBuilder). */
public final class TrackParameters {
    public final Set<Integer> overriddenTypes;
    public final Set<Integer> disabledTypes;
    public final int textSelectionFlags;

    public TrackParameters(TrackParametersBuilder builder) {
        // Because each set is copied before it is wrapped, later edits to the builder's sets never
        // show through here.
        this.overriddenTypes = Collections.unmodifiableSet(new HashSet<>(builder.overriddenTypes));
        this.disabledTypes = Collections.unmodifiableSet(new HashSet<>(builder.disabledTypes));
        this.textSelectionFlags = builder.textSelectionFlags;
    }
}
