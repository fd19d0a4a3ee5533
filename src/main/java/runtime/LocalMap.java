package runtime;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;

import helpers.Boxed;

/**
 * Project class (not a Compose library class): the composition's current CompositionLocalMap under
 * the shrunk name the ordering screens use; reads go to the wrapped map.
 */
public final class LocalMap implements CompositionLocalMap, Boxed {
    public final CompositionLocalMap map;

    public LocalMap(CompositionLocalMap map) {
        this.map = map;
    }

    @Override
    public <T> T get(CompositionLocal<T> key) {
        return map.get(key);
    }

    @Override
    public Object real() {
        return map;
    }
}
