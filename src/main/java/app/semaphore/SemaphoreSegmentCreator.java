/*
 * Function object bound to `SemaphoreKt.createSegment`. Its `invoke` takes a numeric id and the
 * previous segment, and returns a new `SemaphoreSegment` built from them with a third argument of
 * 0.
 */
package app.semaphore;

import kotlin.jvm.internal.FunctionReferenceImpl;

import app.functions.BinaryFunction;

public final class SemaphoreSegmentCreator extends FunctionReferenceImpl implements BinaryFunction {
    /**
     * Single shared instance, created with arity 2.
     */
    public static final SemaphoreSegmentCreator CREATE_SEGMENT = new SemaphoreSegmentCreator(2, SemaphoreKt.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    @Override
    public final Object invoke(Object o, Object o1) {
        // The id arrives boxed, and any `Number` is narrowed to long.
        long longValue = ((Number) o).longValue();
        SemaphoreSegment semaphoreSegment = (SemaphoreSegment) o1;
        int segmentSize = SemaphoreKt.segmentSize;
        return new SemaphoreSegment(longValue, semaphoreSegment, 0);
    }

    public SemaphoreSegmentCreator(int i, Class c, String s, String s1, int i1) {
        super(i, c, s, s1, i1);
    }
}
