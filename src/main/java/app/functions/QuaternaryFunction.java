package app.functions;

/**
 * A four-argument function whose second argument must be Comparable.
 */
public interface QuaternaryFunction extends nj.c_2 {
    Object invoke(Object arg1, Comparable arg2, Object arg3, Object arg4);
}
