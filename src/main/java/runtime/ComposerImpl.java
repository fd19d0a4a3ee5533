package runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;

/**
 * Project class (not a Compose library class): the composer as the shrunk screens use it, under
 * the name of Compose's internal ComposerImpl. It wraps the Composer Compose passes in (see
 * DelegatingComposer) and adds the members the screens call by their internal names, each
 * forwarding to the public Composer API.
 */
public class ComposerImpl extends DelegatingComposer {
    protected ComposerImpl(Composer delegate) {
        super(delegate);
    }

    /** The given composer as a ComposerImpl (itself when it already is one). */
    public static ComposerImpl of(Object composer) {
        if (composer instanceof ComposerImpl) {
            return (ComposerImpl) composer;
        }
        return new ComposerImpl(unwrap(composer));
    }

    /** Ends the current node (isNode) or the current replace group. */
    public void end(boolean isNode) {
        if (isNode) {
            endNode();
        } else {
            endReplaceGroup();
        }
    }

    /** Same as end(isNode). */
    public void endGroup(boolean isNode) {
        end(isNode);
    }

    public CompositionLocalMap currentLocalMap() {
        return getCurrentCompositionLocalMap();
    }

    public boolean isSkipping() {
        return getSkipping();
    }

    public boolean defaultsInvalid() {
        return getDefaultsInvalid();
    }

    /** Ends the restart group; null when the group needs no restart scope. */
    @Override
    public ScopeUpdateScope endRestartGroup() {
        androidx.compose.runtime.ScopeUpdateScope scope = delegate.endRestartGroup();
        refresh();
        return scope == null ? null : new ScopeUpdateScope(scope);
    }
}
