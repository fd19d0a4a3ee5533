/*
 * Reads a setting for the host's app id into a shared AtomicReference while holding that
 * reference's monitor, then notifies one thread waiting on it. Mode 0 reads through readSetting,
 * and any other mode reads the numeric setting through readNumericSetting.
 */
package app.diagnostics2;

import java.util.concurrent.atomic.AtomicReference;

// Reads a setting for the current app id into an AtomicReference and wakes the waiting thread.
public final class FetchIntoReferenceTask implements Runnable
{
    public final AtomicReference result;
    public final RecorderSession owner;
    /**
     * 0 - run {@link FetchIntoReferenceTask#fetchIntoResult}; any other value - store ConfigStore#readNumericSetting into result inside the synchronized block.
     */
    public final int mode;

    public FetchIntoReferenceTask(
        final RecorderSession owner,
        final AtomicReference result,
        final int mode)
    {
        this.mode = mode;
        this.result = result;
        this.owner = owner;
    }

    private final void fetchIntoResult()
    {
        // notify() has to run while the reference's monitor is held; the finally block wakes the
        // waiter even when reading throws, and the reference then keeps its previous value.
        synchronized (this.result)
        {
        	try {
	            AtomicReference atomicReference = this.result;
	            ServiceHost serviceHost = (ServiceHost) owner.host;
	            final MeasurementConfig config = serviceHost.config;
	            final String appId = serviceHost.getAppInfo().getAppId();
	            Object object = config.readSetting(appId, DiscountsFragment.FETCH_SETTING);
	            atomicReference.set(object);
           } finally {
	            this.result.notify();
	        }
        }
    }

    @Override
    public final void run() {
    	
    	switch (this.mode) {
		case 0:
			this.fetchIntoResult();

			break;
		default:
			synchronized (this.result) {
				try {
					AtomicReference atomicReference = this.result;
					ServiceHost serviceHost = (ServiceHost) this.owner.host;
					final MeasurementConfig config = serviceHost.config;
					final String appId = serviceHost.getAppInfo().getAppId();
					Object object = config.readNumericSetting(appId, DiscountsFragment.FETCH_COUNT_SETTING);
					atomicReference.set(object);
				} finally {
					this.result.notify();
				}

			}
		}
    }
}
