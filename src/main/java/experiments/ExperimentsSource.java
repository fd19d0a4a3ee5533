package experiments;

import java.util.List;

/**
 * The experiments the app added to the SDK, which a v3 session keeps. The SDK's experiments API
 * (its add and remove calls and their store) is not in the tree and the app adds none, so there
 * are none: null, which the session's store reads as an empty list.
 */
public final class ExperimentsSource {
    private ExperimentsSource() {
    }

    public static List getExperiments() {
        return null;
    }
}
