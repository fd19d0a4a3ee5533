package app.measure;

import app.diagnostics2.MeasurementManager;
import app.diagnostics2.ServiceHost;

/** Finds the measurement service client of a host. */
public final class ServiceLookup {
    private ServiceLookup() {
    }

    public static MeasurementManager clientOf(ServiceHost host) {
        return host.client;
    }
}
