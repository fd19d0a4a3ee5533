package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The product-analytics client: its stored ids and counters are restored once by the init step
 * (app.task.TaskRunnable kind 24), from its preferences and its small key-value store. Its
 * identity (device/user id, opt-out, previous session, last event time) is analytics.StoreData's,
 * which the store's reset listener (app.features.TaggedHolder kind 16, saveStore) writes back.
 */
public final class AnalyticsClient extends analytics.StoreData {
    /** The client's key-value store (user id, opt-out flag). */
    public static final class KeyValueStore {
        private final SharedPreferences prefs;
        public Object callback;

        public KeyValueStore(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public String getValue(String key) {
            return prefs.getString(key, null);
        }

        public Long getLongValue(String key) {
            return prefs.contains(key) ? prefs.getLong(key, 0L) : null;
        }
    }

    /** Where events wait before the client is initialised, and the identity connector. */
    public static final class EventBridge {
        public final com.google.android.gms.internal.measurement.T1_2 pendingQueue;
        public final com.instabug.featuresrequest.ui.custom.n_2 connector;

        public EventBridge(com.google.android.gms.internal.measurement.T1_2 pendingQueue, com.instabug.featuresrequest.ui.custom.n_2 connector) {
            this.pendingQueue = pendingQueue;
            this.connector = connector;
        }
    }

    public static final AnalyticsLogger logger = new AnalyticsLogger();

    public final Context context;
    public final Object clientSettings;
    public final KeyValueStore dbHelper;
    public final EventBridge eventBridge;
    private final SharedPreferences prefs;
    public volatile boolean initialized;
    public Object configuration;
    public app.device.DeviceContextHolder deviceInfo;
    public long sessionId = -1L;
    public long sequenceNumber;
    public long lastEventId = -1L;
    public long lastIdentifyId = -1L;
    public Object initCallback;

    public AnalyticsClient(Context context, Object clientSettings, EventBridge eventBridge) {
        this.context = context;
        this.clientSettings = clientSettings;
        this.eventBridge = eventBridge;
        this.prefs = context.getSharedPreferences("analytics_client", Context.MODE_PRIVATE);
        this.dbHelper = new KeyValueStore(context.getSharedPreferences("analytics_store", Context.MODE_PRIVATE));
    }

    /** The stored device id, made (a random UUID) and stored on first use. */
    public String loadDeviceId() {
        String id = prefs.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("device_id", id).apply();
        }
        return id;
    }

    public long getLongPreference(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }
}
