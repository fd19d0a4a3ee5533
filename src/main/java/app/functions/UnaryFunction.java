package app.functions;

/**
 * A function of one argument returning a value.
 */
public interface UnaryFunction extends kotlin.Function {
    Object invoke(Object arg);
}
