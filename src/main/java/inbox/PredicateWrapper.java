package inbox;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

/**
 * Adapts the id predicate to java.util.function.Predicate for collection APIs.
 */
public final class PredicateWrapper implements Predicate {
    public final NotificationIdPredicate predicate;

    public PredicateWrapper(NotificationIdPredicate notificationIdPredicate) {
        this.predicate = notificationIdPredicate;
    }

    public final Predicate and(Predicate predicate) {
        // The combinators delegate to the desugared default methods, since the interface defaults
        // may be missing on older Android runtimes.
        return Predicate$_CC.$default$and(this, predicate);
    }

    public final Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    public final Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }

    @Override
    public final boolean test(Object obj) {
        // Valid only for kind 0; other kinds return Unit, and the cast to Boolean throws.
        return (Boolean) this.predicate.invoke(obj);
    }
}
