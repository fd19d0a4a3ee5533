package x0;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;

import helpers.Boxed;

/** Project class (not a Compose library class): the composition's current CompositionLocalMap under its shrunk name. */
public final class g0_2 implements CompositionLocalMap, Boxed {
    public final CompositionLocalMap map;

    public g0_2(CompositionLocalMap map) {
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
