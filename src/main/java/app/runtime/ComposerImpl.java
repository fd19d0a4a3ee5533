package app.runtime;

/**
 * Project class (not a Compose library class): the composer under the name of Compose's internal
 * ComposerImpl, as BoxContent and ComposeImageUtils cast it: a runtime.ComposerImpl (forwarding
 * every call to the composer Compose passed in) whose endRestartGroup gives this package's scope.
 */
public class ComposerImpl extends runtime.ComposerImpl implements Composer {
    protected ComposerImpl(androidx.compose.runtime.Composer delegate) {
        super(delegate);
    }

    /** The given composer as an app.runtime.ComposerImpl (itself when it already is one). */
    public static ComposerImpl of(Object composer) {
        if (composer instanceof ComposerImpl) {
            return (ComposerImpl) composer;
        }
        return new ComposerImpl(unwrap(composer));
    }

    /** Ends the restart group; null when the group needs no restart scope. */
    @Override
    public RecomposeScopeImpl endRestartGroup() {
        androidx.compose.runtime.ScopeUpdateScope scope = delegate.endRestartGroup();
        refresh();
        return scope == null ? null : new RecomposeScopeImpl(scope);
    }
}
