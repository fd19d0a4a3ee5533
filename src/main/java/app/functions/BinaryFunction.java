/*
 * Kotlin Function2 whose two-argument invoke takes and returns plain Objects.
 */
package app.functions;

public interface BinaryFunction extends kotlin.jvm.functions.Function2 {
    Object invoke(Object arg1, Object arg2);
}
