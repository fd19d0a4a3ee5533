package filters;

import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.jvm.functions.Function1;

/**
 * The filters a session must pass before it is synced: shouldSkip is true when any registered
 * predicate answers true for the session. With no predicate nothing is skipped.
 */
public final class SessionFilter {
    public final CopyOnWriteArrayList<Function1> predicates = new CopyOnWriteArrayList<>();

    public void add(Function1 predicate) {
        predicates.add(predicate);
    }

    public boolean shouldSkip(Object session) {
        for (Function1 predicate : predicates) {
            if (Boolean.TRUE.equals(predicate.invoke(session))) {
                return true;
            }
        }
        return false;
    }
}
