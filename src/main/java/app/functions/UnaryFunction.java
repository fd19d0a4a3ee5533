package app.functions;

/**
 * A function of one argument returning a value.
 */
public interface UnaryFunction extends nj.c_2 {
    Object invoke(Object arg);
}
