/*
 * Kotlin Function0 whose no-argument invoke returns a plain Object.
 */
package app.functions;

public interface NullaryFunction extends kotlin.jvm.functions.Function0 {
    Object invoke();
}
