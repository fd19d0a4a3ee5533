package S0;

/**
 * A draw scope (Compose's DrawScope; from app.chat.sync.LambdaDispatcher kind 11):
 * y() is its draw context (ee.a_2 in its draw-context role: size, canvas, transform).
 */
public interface DrawScope {
    ee.a_2 y();
}
