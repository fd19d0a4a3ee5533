/*
 * Kotlin Function3 whose three-argument invoke takes and returns plain Objects.
 */
package app.functions;

public interface TernaryFunction extends kotlin.jvm.functions.Function3 {
    Object invoke(Object arg1, Object arg2, Object arg3);
}
