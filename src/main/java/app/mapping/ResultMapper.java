/*
 * Singleton one-argument function that casts its argument to EventCount, rejects null, and returns
 * what Converters.fromCount makes of that count field.
 */
package app.mapping;

import app.functions.UnaryFunction;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import app.conversion.Converters;
import counts.EventCount;

public final class ResultMapper extends Lambda implements UnaryFunction {
    /**
     * Shared stateless instance; the constructor argument 1 is the arity passed to Kotlin's Lambda
     * base.
     */
    public static final ResultMapper INSTANCE = new ResultMapper(1);

    @Override
    public final Object invoke(Object obj) {
        EventCount eventCount = (EventCount) obj;
        Intrinsics.checkNotNullParameter(eventCount, "it");
        return Converters.fromCount(eventCount.count);
    }

    public ResultMapper(int i) {
        super(i);
    }
}
