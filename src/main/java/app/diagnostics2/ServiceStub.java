package app.diagnostics2;

/**
 * The measurement service's binder side as seen from the app's own process: a call that arrives
 * here (app.tasks.CallableTask kind 2) checks the upload service and then refuses, since the
 * service is only called from the client.
 */
public final class ServiceStub {
    public final SessionUploader host;

    public ServiceStub(SessionUploader host) {
        this.host = host;
    }
}
