package drawcache;

import androidx.compose.ui.draw.CacheDrawScope;

import unit.AnalyticsEvent;

/** The cache-draw scope of a drawWithCache block, as the selection handle's image cache reads it. */
public final class DrawScopeHolder implements AnalyticsEvent {
    public final CacheDrawScope scope;

    public DrawScopeHolder(CacheDrawScope scope) {
        this.scope = scope;
    }

    @Override
    public float getDensity() {
        return scope.getDensity();
    }

    @Override
    public float getFontScale() {
        return scope.getFontScale();
    }
}
