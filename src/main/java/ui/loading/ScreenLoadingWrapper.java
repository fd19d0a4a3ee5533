/*
 * Immutable value pairing a UiLoadingMetricHandler with a long id, in Kotlin data-class style.
 * Equality, hashing and the string form are all built from both fields.
 */
package ui.loading;

import kotlin.jvm.internal.Intrinsics;

import handlers.UiLoadingMetricHandler;

public final class ScreenLoadingWrapper {

    public final UiLoadingMetricHandler handler;
    public final long milaTiaId;

    public ScreenLoadingWrapper(UiLoadingMetricHandler uiLoadingMetricHandler, long milaTiaId) {
        this.handler = uiLoadingMetricHandler;
        this.milaTiaId = milaTiaId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ScreenLoadingWrapper)) return false;
        ScreenLoadingWrapper wrapper = (ScreenLoadingWrapper) other;
        UiLoadingMetricHandler otherHandler = wrapper.handler;
        // Intrinsics.areEqual compares the handlers null-safely with equals, and the ids must also
        // match exactly.
        return Intrinsics.areEqual(handler, otherHandler) && milaTiaId == wrapper.milaTiaId;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier combination, so any two wrappers that are equal under
        // equals produce the same hash.
        return handler.hashCode() * 31 + Long.hashCode(milaTiaId);
    }

    @Override
    public final String toString() {
        return "ScreenLoadingWrapper(uiLoadingMetricHandler=" + handler + ", milaTiaId=" + milaTiaId + ')';
    }
}
