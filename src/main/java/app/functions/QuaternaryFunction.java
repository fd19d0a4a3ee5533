/*
 * Four-argument callback that extends kotlin.Function rather than Function4 and types its second
 * argument as Comparable.
 */
package app.functions;

public interface QuaternaryFunction extends kotlin.Function {
    Object invoke(Object arg1, Comparable arg2, Object arg3, Object arg4);
}
