package G0;

/**
 * A test on one value (from app.chat.sync.LambdaDispatcher kind 1): a(value)
 * tells whether the value is accepted.
 */
public interface ValuePredicate {
    boolean a(Object value);
}
