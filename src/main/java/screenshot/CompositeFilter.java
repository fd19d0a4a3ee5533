package screenshot;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import kotlin.collections.CollectionsKt;

/**
 * Matches a target when any of its filters matches, so an empty set never matches.
 */
public final class CompositeFilter implements ScreenshotFilter {

    public final Set<ScreenshotFilter> filters;

    public CompositeFilter(Set<ScreenshotFilter> filters) {
        // The set is copied (toSet) before being stored, so later changes made by the caller
        // are not assumed to reach it.
        this.filters = CollectionsKt.toSet(filters);
    }

    @Override
    public final boolean matches(app.gesture.ViewTarget target) {
        Set<ScreenshotFilter> set = this.filters;
        // An empty set skips the loop and falls through to false.
        if (!(set instanceof Collection) || !set.isEmpty()) {
            Iterator<ScreenshotFilter> it = set.iterator();
            while (it.hasNext()) {
                if (it.next().matches(target)) {
                    return true;
                }
            }
        }
        return false;
    }
}
