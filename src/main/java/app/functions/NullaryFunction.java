package app.functions;

/**
 * A function taking no arguments and returning a value.
 */
public interface NullaryFunction extends nj.c_2 {
    Object invoke();
}
