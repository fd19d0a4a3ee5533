package runtime;

import androidx.compose.runtime.Composer;

/** Project class (not a Compose library class): runtime.ComposerImpl under the ordering screens' shrunk name. */
public class ComposeContextImpl extends ComposerImpl implements ComposeContext {
    protected ComposeContextImpl(Composer delegate) {
        super(delegate);
    }

    /** The given composer as a ComposeContextImpl (itself when it already is one). */
    public static ComposeContextImpl of(Object composer) {
        if (composer instanceof ComposeContextImpl) {
            return (ComposeContextImpl) composer;
        }
        return new ComposeContextImpl(unwrap(composer));
    }

    @Override
    public LocalMap currentLocalMap() {
        return new LocalMap(getCurrentCompositionLocalMap());
    }
}
