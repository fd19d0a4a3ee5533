/*
 * Carries the suspended local state of SessionMonitor.collect between resumptions, so that the
 * coroutine can continue where it stopped.
 */
package monitoring.sessions;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;
import java.util.Map;

public final class ContinuationState extends ContinuationImpl {
    public Map collectedMap;
    public MonitoringProduct currentProduct;
    public Uj.a_2 currentDependency;
    public Object inputValue;
    public Object lastValue;
    public int labelBits;
    public Iterator pendingIterator;
    public Map pendingMap;
    public final SessionMonitor monitor;

    public ContinuationState(SessionMonitor monitor, ContinuationImpl completion) {
        super(completion);
        this.monitor = monitor;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        // The value the awaited call resumed with is kept for collect to pick up when it runs
        // again.
        this.lastValue = result;
        // flags a resumed call so collect() continues from the saved state
        this.labelBits |= Integer.MIN_VALUE;
        // Re-enters collect with this same object, so the saved fields and label steer it back to
        // its last suspension point.
        return this.monitor.collect(this);
    }
}
