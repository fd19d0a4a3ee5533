package app.functions;

/**
 * A function taking no arguments and returning a value.
 */
public interface NullaryFunction extends kotlin.Function {
    Object invoke();
}
