/*
 * Runs one notification to the MeasurementManager's remote service for the stored ClientInfo. Kind
 * 0 reports an app launch, 1 reports the app going to the background, and any other value sends
 * consent settings. Every branch reads manager.service when run executes and logs and drops the
 * call if it is null. A RemoteException from the service is caught and logged, so run never
 * rethrows it, and markServiceUsed is called only after the remote call returns.
 */
package app.diagnostics2;

import android.os.RemoteException;

public final class ServiceCallTask implements Runnable {
    /**
     * 0 is app launch and 1 is app backgrounded; every other value, not only 2, takes the
     * consent-settings branch.
     */
    public final int kind;
    public final ClientInfo clientInfo;
    public final MeasurementManager manager;

    public ServiceCallTask(MeasurementManager measurementManager, ClientInfo clientInfo, int i) {
        this.kind = i;
        this.clientInfo = clientInfo;
        this.manager = measurementManager;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    ClientInfo clientInfo = this.clientInfo;
                    MeasurementManager manager = this.manager;
                    RemoteService service = manager.service;
                    if (service == null) {
                        manager.logger().error.log("Discarding data. Failed to send app launch");
                    } else {
                        try {
                            // keeps the checked RemoteException catch valid
                            if (false) {
                                throw (RemoteException) null;
                            }
                            // If sendAppLaunch throws, the host's launch handler, the follow-up
                            // send and markServiceUsed below are all skipped. After a successful
                            // launch, the same ClientInfo goes to sendToService with a null
                            // parcel.
                            service.sendAppLaunch(clientInfo);
                            ((ServiceHost) manager.host).launchHandler().onAppLaunch();
                            manager.sendToService(service, null, clientInfo);
                            manager.markServiceUsed();
                        } catch (RemoteException e) {
                            manager.logger().error.logWith(e, "Failed to send app launch to the service");
                        }
                    }
                    return;
                }
            case 1:
                {
                    ClientInfo clientInfo = this.clientInfo;
                    MeasurementManager manager = this.manager;
                    RemoteService service = manager.service;
                    if (service == null) {
                        // A missing service is logged at debug level here, unlike the error level
                        // used by the other two branches.
                        manager.logger().debug.log("Failed to send app backgrounded");
                    } else {
                        try {
                            // keeps the checked RemoteException catch valid
                            if (false) {
                                throw (RemoteException) null;
                            }
                            service.sendAppBackgrounded(clientInfo);
                            // Reached only when sendAppBackgrounded returned without throwing.
                            manager.markServiceUsed();
                        } catch (RemoteException e) {
                            manager.logger().error.logWith(e, "Failed to send app backgrounded to the service");
                        }
                    }
                    return;
                }
            default:
                {
                    ClientInfo clientInfo = this.clientInfo;
                    MeasurementManager manager = this.manager;
                    RemoteService service = manager.service;
                    if (service == null) {
                        manager.logger().error.log("Failed to send consent settings to service");
                    } else {
                        try {
                            // keeps the checked RemoteException catch valid
                            if (false) {
                                throw (RemoteException) null;
                            }
                            service.sendConsentSettings(clientInfo);
                            // As in the other branches, the service is marked used only after the
                            // consent call succeeds.
                            manager.markServiceUsed();
                        } catch (RemoteException e) {
                            // The failure is logged and run ends normally, so nothing here resends
                            // the consent settings.
                            manager.logger().error.logWith(e, "Failed to send consent settings to the service");
                        }
                    }
                    return;
                }
        }
    }
}
