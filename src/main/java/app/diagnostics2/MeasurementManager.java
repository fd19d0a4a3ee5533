package app.diagnostics2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

/**
 * The measurement client: talks to the bound RemoteService. Work that needs the service runs at
 * once while it is bound; otherwise it waits in a queue (up to 1000 tasks) that flushQueue()
 * runs once the service connects.
 */
public class MeasurementManager extends MeasurementComponent {
    private static final int MAX_QUEUE = 1000;

    /** The bound service, or null while not connected. */
    public RemoteService service;
    private final List<Runnable> queue = new ArrayList<>();
    private long lastUsedMillis;

    public MeasurementManager(ServiceHost host) {
        super(host);
    }

    public boolean isConnected() {
        return this.service != null;
    }

    public boolean hasService() {
        return this.service != null;
    }

    /** The bound service (its version); null while not connected. */
    public RemoteService getServiceInfo() {
        return this.service;
    }

    /** The app's identity for service calls; full: for calls that may wait for the service. */
    public ClientInfo buildClientInfo(boolean full) {
        Context context = this.host.context;
        String version = null;
        long versionCode = 0L;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = info.versionName;
            versionCode = info.getLongVersionCode();
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            logger().warning.logValue(context.getPackageName(), "Error retrieving package info. appId");
        }
        return new ClientInfo(context.getPackageName(), version, versionCode, this.host.isEnabled(), full);
    }

    public ClientInfo getClientInfo(boolean full) {
        return buildClientInfo(full);
    }

    /** The measurement state the host keeps; full: include the stored session. */
    public MeasurementState getState(boolean full) {
        return this.host.getState(full);
    }

    /** Runs the task on the host's worker. */
    public void runAsync(Runnable task) {
        this.host.runOnWorker(task);
    }

    /** Runs the task now when the service is bound, otherwise queues it. */
    public void runOnService(Runnable task) {
        checkOnWorkerThread();
        if (isConnected()) {
            task.run();
            return;
        }
        synchronized (this.queue) {
            if (this.queue.size() >= MAX_QUEUE) {
                logger().error.log("Discarding data. Max runnable queue size reached");
                return;
            }
            this.queue.add(task);
        }
    }

    public void runOrQueue(Runnable task) {
        runOnService(task);
    }

    /** Runs the queued tasks, in order, now that the service is bound. */
    public void flushQueue() {
        checkOnWorkerThread();
        List<Runnable> tasks;
        synchronized (this.queue) {
            tasks = new ArrayList<>(this.queue);
            this.queue.clear();
        }
        logger().verbose.logValue(tasks.size(), "Processing queued up service tasks");
        for (Runnable task : tasks) {
            try {
                task.run();
            } catch (RuntimeException e) {
                logger().error.logWith(e, "Task exception while flushing queue");
            }
        }
    }

    /** Sends the parcel (none: the call itself was the message) to the service. */
    public void sendToService(RemoteService remoteService, Object parcel, ClientInfo clientInfo) {
        if (parcel == null) {
            return;
        }
        try {
            remoteService.send(parcel, clientInfo);
        } catch (RemoteException e) {
            logger().error.logWith(e, "Failed to send data to the service");
        }
    }

    /** Clears a conditional user property at the service (queued until it is bound). */
    public void clearConditionalProperty(UserPropertyRecord record) {
        final ClientInfo clientInfo = buildClientInfo(false);
        runOnService(() -> {
            if (this.service == null) {
                logger().error.log("Discarding data. Failed to clear conditional user property");
                return;
            }
            sendToService(this.service, record, clientInfo);
            markServiceUsed();
        });
    }

    /** Notes that the service was just used (it is released after a period without use). */
    public void markServiceUsed() {
        this.lastUsedMillis = System.currentTimeMillis();
    }

    public long getLastUsedMillis() {
        return this.lastUsedMillis;
    }

    public void onServiceConnected() {
        markServiceUsed();
    }

    /** Drops the bound service; tasks queue again until it reconnects. */
    public void releaseConnection() {
        this.service = null;
    }

    /** The host's event store, which also hands results to waiting receivers. */
    public EventStore getSession() {
        return host.eventStore;
    }

    /**
     * Tells the service the app launched (a new session), queued until it is bound; the reference
     * then holds the app identity sent (null when no service) and its waiter is woken.
     */
    public void requestInto(final java.util.concurrent.atomic.AtomicReference<Object> result) {
        checkOnWorkerThread();
        final ClientInfo clientInfo = buildClientInfo(false);
        runOnService(() -> {
            synchronized (result) {
                try {
                    if (this.service == null) {
                        logger().error.log("Failed to send app launch to the service");
                        return;
                    }
                    this.service.sendAppLaunch(clientInfo);
                    result.set(clientInfo);
                    markServiceUsed();
                } catch (RemoteException e) {
                    logger().error.logWith(e, "Failed to send app launch to the service");
                } finally {
                    result.notify();
                }
            }
        });
    }
}
