/*
 * Keeps a screen's children in insertion order, keyed by each child's id, so lookup, removal and
 * listing all go through that id.
 */
package app.chat.sync;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

public final class ScreenChildren implements ScreenStack {
    public final LinkedHashMap screens = new LinkedHashMap();

    @Override
    public final Screen getScreen(int i10) {
        return (Screen) this.screens.get(Integer.valueOf(i10));
    }

    @Override
    public final void removeAt(int i10) {
        this.screens.remove(Integer.valueOf(i10));
    }

    @Override
    public final List getAll() {
        Collection values = this.screens.values();
        Intrinsics.checkNotNullExpressionValue(values, "_children.values");
        return CollectionsKt.toList(values);
    }

    @Override
    public final void add(Screen screen) {
        // A child whose id is already present replaces the old entry and keeps that entry's
        // original position in the order.
        this.screens.put(Integer.valueOf(screen.getId()), screen);
    }
}
