package app.util;

/**
 * Range helpers (shrunk name of Kotlin's coerceIn, from app.chat.sync.LambdaDispatcher
 * kind 18 and app.lambda.DispatchLambda): e clamps a float, f an int, into [min, max]; both forward
 * to kotlin.ranges.RangesKt, which throws when min > max.
 */
public final class A0_2 {
    private A0_2() {
    }

    public static float e(float value, float min, float max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    public static int f(int value, int min, int max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }
}
