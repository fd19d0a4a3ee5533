package G0;

/**
 * A test on one value (shrunk name, from app.chat.sync.LambdaDispatcher kind 1): a(value)
 * tells whether the value is accepted.
 */
public interface m_2 {
    boolean a(Object value);
}
