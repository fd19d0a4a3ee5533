package com.squareup.picasso;

import app.performance.SurveysDbHelper;
import streams.AsyncTimeout;

/**
 * The "Okio Watchdog" daemon thread: takes expired timeouts
 * off the AsyncTimeout queue (SurveysDbHelper.takeNext) and fires them; ends once the queue stayed
 * empty for the idle period.
 */
public final class WatchdogThread extends Thread {
    public WatchdogThread(String name) {
        super(name);
    }

    @Override
    public void run() {
        while (true) {
            AsyncTimeout timedOut;
            AsyncTimeout.lock.lock();
            try {
                timedOut = SurveysDbHelper.takeNext();
                if (timedOut == AsyncTimeout.head) {
                    AsyncTimeout.head = null;
                    return;
                }
            } catch (InterruptedException ignored) {
                continue;
            } finally {
                AsyncTimeout.lock.unlock();
            }
            if (timedOut != null) {
                timedOut.fireTimedOut();
            }
        }
    }
}
