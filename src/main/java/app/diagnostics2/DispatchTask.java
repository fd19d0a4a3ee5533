/*
 * Replays a recorded transition on a session object when it runs. The first constructor targets a
 * RecorderSession with ObserverRecord pairs and the second a SessionState with StateEntry pairs;
 * each sets mode so that run() can cast owner, event and target back to those types.
 */
package app.diagnostics2;

public final class DispatchTask implements Runnable
{
    public final SpecialViewHolder owner;
    public final Object event;
    public final long time;
    public final boolean flag;
    public final Object target;
    /**
     * 0 - update the RecorderSession with the ObserverRecord pair, otherwise - SessionState#applyState with the StateEntry pair.
     */
    public final int mode;

    public DispatchTask(
        final RecorderSession owner, 
        final ObserverRecord event, 
        final long startTime, 
        final boolean flag,
        final ObserverRecord target)
    {
        mode = 0;
        this.event = event;
        time = startTime;
        this.flag = flag;
        this.target = target;
        this.owner = owner;
    }

    /**
     * The parameter order differs from the RecorderSession constructor: target comes before
     * startTime and flag.
     */
    public DispatchTask(
        final SessionState owner,
        final StateEntry event, 
        final StateEntry target, 
        final long startTime, 
        final boolean flag)
    {
    	mode = 1;
        this.event = event;
        time = startTime;
        this.flag = flag;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public final void run() {
    	switch (mode) {
    	case 1:
            final SessionState sessionState = (SessionState)this.owner;
            sessionState.applyState((StateEntry)event,(StateEntry)this.target, time, flag, null);
    		break;
    	// The record is made current before its activity is recorded and the transition to target
    	// is completed.
    	case 0:
            RecorderSession owner1 = (RecorderSession) this.owner;
            ObserverRecord current = (ObserverRecord) event;
            owner1.setCurrent(current);
            RecorderSession.recordActivity((RecorderSession) this.owner, (ObserverRecord) event, time, false, flag);
            RecorderSession.completeTransition(owner1, current, (ObserverRecord) target);
    	}
    }
}
