package app.diagnostics2;

import java.util.concurrent.atomic.AtomicReference;

// Runs one of two session tasks on behalf of a RecorderSession, chosen by mode.
public final class DeferredSessionTask implements Runnable
{
    public final RecorderSession owner;
    public final long duration;
	/**
	* 0 - store and log the session timeout duration; any other value - refresh the session and request into a new AtomicReference.
	*/
    public final int mode;

    public DeferredSessionTask(
        final RecorderSession owner,
        final long duration, 
        final int mode)
    {
        this.mode = mode;
        this.duration = duration;
        this.owner = owner;
    }

    @Override
    public final void run() {
    	
    	// Any mode other than 0 takes the default branch, so unknown modes refresh the session
    	// rather than fail.
    	switch(this.mode){
    	case 0:
    		SessionConfig settings = this.owner.getSettings().sessionTimeout;
    		long timeout = this.duration;
    		settings.set(timeout);
    		Logger logger = this.owner.getLogger();
    		logger.verbose.logMessageWithValue(timeout, "Session timeout duration set");
    		break;
    	default:
    		// The refresh must come before the client request so that the request runs against the
    		// refreshed session.
    		this.owner.refreshSession(true, this.duration);
    		((ServiceHost)this.owner.host).getClient().requestInto(new AtomicReference<>());
    	}
    }
}
