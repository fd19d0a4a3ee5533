package app.runtime;

/**
 * Project class (not a Compose library class): the restart scope app.runtime.ComposerImpl's
 * endRestartGroup gives (runtime.ScopeUpdateScope: the restart lambda the caller stores in block
 * runs when Compose restarts the scope).
 */
public class ScopeUpdateScope extends runtime.ScopeUpdateScope {
    public ScopeUpdateScope(androidx.compose.runtime.ScopeUpdateScope scope) {
        super(scope);
    }
}
