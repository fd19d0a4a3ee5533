/*
 * Runs one of three request operations on the session owner's uploader, picked by mode, after
 * calling ensureStarted. Mode 0 completes the request and other modes update it. Mode 1 first
 * checks the worker thread, initialization and a non-empty app id, and then resets the request.
 */
package app.diagnostics2;

import app.common.MapSessionHelper;

public final class ServiceTask implements Runnable {
    public final int mode;
    public ConnectionRequest event;
    public SessionOwner owner;

    /**
     * The no-arg form leaves event and owner null with mode 0, so both fields must be set before
     * run is called.
     */
    public ServiceTask() {
        mode = 0;
    }

    public ServiceTask(SessionOwner session, ConnectionRequest field, int type) {
        mode = type;
        event = field;
        owner = session;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                SessionUploader uploader = owner.uploader;
                uploader.ensureStarted();

                uploader.completeRequest(event);
                return;
            }

            case 1: {
                SessionOwner job = owner;
                SessionUploader uploader2 = job.uploader;
                uploader2.ensureStarted();
                SessionUploader uploader3 = job.uploader;
                uploader3.getScheduler().checkOnWorkerThread();
                uploader3.ensureInitialized();

                ConnectionRequest queryArgs = event;
                String identifier = queryArgs.appId;
                MapSessionHelper.checkNotEmpty(identifier);

                uploader3.resetRequest(queryArgs);
                return;
            }

            default: {
                owner.uploader.ensureStarted();

                SessionOwner store = owner;
                SessionUploader uploader = store.uploader;
                uploader.updateRequest(event);
                return;
            }
        }
    }
}
