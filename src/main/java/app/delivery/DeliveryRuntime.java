package app.delivery;

import java.util.ArrayList;
import java.util.List;

/** The event delivery runtime: its uploader sends what is queued for a context. */
public final class DeliveryRuntime {
    /** Uploads the queued events of a context (attempt = how many tries so far). */
    public static final class Uploader {
        public final List<DeliveryContext> uploads = new ArrayList<>();

        public synchronized void upload(DeliveryContext context, int attempt) {
            uploads.add(context);
        }
    }

    private static final DeliveryRuntime INSTANCE = new DeliveryRuntime();
    public final Uploader uploader = new Uploader();

    public static DeliveryRuntime getInstance() {
        return INSTANCE;
    }
}
