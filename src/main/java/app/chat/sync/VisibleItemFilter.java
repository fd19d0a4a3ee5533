/*
 * Predicate over Screen items, exposed as one shared Kotlin Function1.
 */
package app.chat.sync;

// Matches screens that are visible and have been activated.
public final class VisibleItemFilter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final VisibleItemFilter INSTANCE = new VisibleItemFilter(1);

    public VisibleItemFilter(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object item) {
        Screen it = (Screen) item;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        // A screen passes only when visible with an activation time above zero, so a time of 0 or
        // less excludes it.
        if (it.isVisible() && it.getActivatedAt() > 0) {
            return true;
        }
        return false;
    }

}
