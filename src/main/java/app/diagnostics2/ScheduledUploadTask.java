/*
 * Applies a recorded transition to a RecorderSession. The event becomes current, and the session
 * is refreshed from startTime unless SESSION_RESET_FLAG is enabled. Activity is then recorded at
 * endTime, and the transition to target is completed.
 */
package app.diagnostics2;

import com.google.android.gms.internal.measurement.q3_2;

public final class ScheduledUploadTask implements Runnable
{
    public final ObserverRecord event;
    public final long startTime;
    public final long endTime;
    public final boolean flag;
    public final ObserverRecord target;
    public final RecorderSession owner;

    public ScheduledUploadTask(
        final RecorderSession owner,
        final ObserverRecord event,
        final long startTime,
        final long endTime,
        final boolean flag,
        final ObserverRecord target)
    {
        super();
        this.event = event;
        this.startTime = startTime;
        this.endTime = endTime;
        this.flag = flag;
        this.target = target;

        this.owner = owner;
    }

    @Override
    public final void run() {
    	ObserverRecord event2 = this.event;
    	owner.setCurrent(event2);
    	q3_2.a();
        if (!((ServiceHost) owner.host).config.isEnabled(null, DiscountsFragment.SESSION_RESET_FLAG)) {
            this.owner.refreshSession(false, startTime);
        }
        // recordActivity receives true here where DispatchTask passes false, and it gets endTime
        // rather than startTime.
        RecorderSession.recordActivity(this.owner, event2, endTime, true, flag);
        RecorderSession.completeTransition(owner, event2, target);
    }
}
