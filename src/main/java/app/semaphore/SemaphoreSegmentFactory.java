/*
 * Function object bound to `SemaphoreKt.createSegment`, behaving like `SemaphoreSegmentCreator`.
 * Its `invoke` turns a numeric id and the previous segment into a new `SemaphoreSegment`, with 0
 * as the third argument.
 */
package app.semaphore;

import kotlin.jvm.internal.FunctionReferenceImpl;

import app.functions.BinaryFunction;

public final class SemaphoreSegmentFactory extends FunctionReferenceImpl implements BinaryFunction {
    /**
     * Single shared instance, created with arity 2.
     */
    public static final SemaphoreSegmentFactory CREATE_SEGMENT_REF = new SemaphoreSegmentFactory(2, SemaphoreKt.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    @Override
    public final Object invoke(Object o, Object o1) {
        long longValue = ((Number) o).longValue();
        SemaphoreSegment semaphoreSegment = (SemaphoreSegment) o1;
        int segmentSize = SemaphoreKt.segmentSize;
        return new SemaphoreSegment(longValue, semaphoreSegment, 0);
    }

    public SemaphoreSegmentFactory(int i, Class c, String s, String s1, int i1) {
        super(i, c, s, s1, i1);
    }
}
