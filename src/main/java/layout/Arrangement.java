/*
 * Holds Compose's fixed Arrangement values, each wrapped once in a static BasicArrangement so the
 * project forwarders can unwrap them, plus a factory for spaced arrangements.
 */
package layout;

import app.composebridge.ComposeValues;

/** Project class (not a Compose library class): androidx.compose.foundation.layout.Arrangement under shrunk names. */
public final class Arrangement {
    public static final BasicArrangement top = new BasicArrangement(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop());
    public static final BasicArrangement bottom = new BasicArrangement(androidx.compose.foundation.layout.Arrangement.INSTANCE.getBottom());
    public static final BasicArrangement start = new BasicArrangement(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart());
    public static final BasicArrangement end = new BasicArrangement(androidx.compose.foundation.layout.Arrangement.INSTANCE.getEnd());
    public static final BasicArrangement center = new BasicArrangement(androidx.compose.foundation.layout.Arrangement.INSTANCE.getCenter());
    public static final BasicArrangement spaceBetween = new BasicArrangement(androidx.compose.foundation.layout.Arrangement.INSTANCE.getSpaceBetween());

    /**
     * The top arrangement again, wrapped as a VerticalArrangement for callers that need that type.
     */
    public static final VerticalArrangement Top = new VerticalArrangement(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop());
    /**
     * An alias of start: the same instance, not a second wrapper.
     */
    public static final BasicArrangement Start = start;

    private Arrangement() {
    }

    /** Arrangement.spacedBy(space dp). */
    public static SpacedArrangement spacedBy(float spaceDp) {
        // Each call builds a new wrapper around the spacing ComposeValues returns for the given
        // dp; nothing is cached here.
        return new SpacedArrangement(ComposeValues.spacedBy(spaceDp));
    }
}
