package app.diagnostics2;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import com.google.android.gms.internal.measurement.X_2;

/**
 * As used by its callers (app.chat.sync.TaskRunnable kinds 2 and 3): asks the bound measurement
 * service for the app's conditional user properties (origin, name). Kind 0 puts the list into the
 * reference and wakes its waiters; kind 1 hands it to the result receiver as a Bundle
 * ("r": one Bundle per property), an empty one when the service is not bound or fails.
 */
public final class MeasurementTask implements Runnable {
    public final int kind;
    public final MeasurementManager manager;
    public final AtomicReference reference;
    public final String origin;
    public final String name;
    public final ClientInfo clientInfo;
    public final X_2 receiver;

    public MeasurementTask(MeasurementManager manager, AtomicReference reference, String origin, String name, ClientInfo clientInfo, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.reference = reference;
        this.origin = origin;
        this.name = name;
        this.clientInfo = clientInfo;
        this.receiver = null;
    }

    public MeasurementTask(MeasurementManager manager, String origin, String name, ClientInfo clientInfo, X_2 receiver) {
        this.kind = 1;
        this.manager = manager;
        this.reference = null;
        this.origin = origin;
        this.name = name;
        this.clientInfo = clientInfo;
        this.receiver = receiver;
    }

    private List query() {
        RemoteService service = manager.service;
        if (service == null) {
            manager.getLogger().error.log("Failed to get conditional properties; not connected to service");
            return null;
        }
        try {
            List properties = service.getConditionalProperties(origin, name, clientInfo);
            manager.releaseConnection();
            return properties;
        } catch (RemoteException e) {
            manager.getLogger().error.logException(e, "Failed to get conditional properties; remote exception");
            return null;
        }
    }

    @Override
    public void run() {
        if (kind == 0) {
            synchronized (reference) {
                try {
                    List properties = query();
                    reference.set(properties != null ? properties : new ArrayList());
                } finally {
                    reference.notify();
                }
            }
            return;
        }
        List properties = query();
        ArrayList<Bundle> bundles = MeasurementUtils.O0(properties);
        Bundle result = new Bundle();
        result.putParcelableArrayList("r", bundles);
        try {
            receiver.h(result);
        } catch (RemoteException e) {
            manager.getLogger().error.logException(e, "Error returning bundle list to receiver");
        }
    }
}
