package app.diagnostics2;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

import androidx.camera.core.impl.utils.futures.FutureCallback;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Registers attribution triggers one at a time through the sender; the outcome of each comes
 * back to a TaskDispatcher of mode 0, which retries, drops or keeps it. The last registered
 * timestamp per source is kept in the preferences.
 */
public final class TriggerRegistrar {
    /** Sends one trigger registration and reports its outcome. */
    public interface Sender {
        void register(TriggerUri trigger, FutureCallback<Object> callback);
    }

    /** The stored timestamps of the triggers already handled, per source. */
    public static final class Preferences {
        private static final String KEY = "trigger_uri_timestamps";
        private final SharedPreferences preferences;

        Preferences(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        /** Stored as "source:timestamp" pairs separated by commas. */
        public SparseArray<Long> triggerUriTimestamps() {
            SparseArray<Long> result = new SparseArray<>();
            String stored = this.preferences.getString(KEY, "");
            if (stored == null || stored.isEmpty()) {
                return result;
            }
            for (String pair : stored.split(",")) {
                int colon = pair.indexOf(':');
                if (colon <= 0) {
                    continue;
                }
                try {
                    result.put(Integer.parseInt(pair.substring(0, colon)), Long.parseLong(pair.substring(colon + 1)));
                } catch (NumberFormatException ignored) {
                    // A damaged pair is skipped.
                }
            }
            return result;
        }

        public void setTriggerUriTimestamps(SparseArray<Long> timestamps) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < timestamps.size(); i++) {
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append(timestamps.keyAt(i)).append(':').append(timestamps.valueAt(i));
            }
            this.preferences.edit().putString(KEY, sb.toString()).apply();
        }
    }

    public final MeasurementService service;
    public boolean registering;
    public boolean backgroundRestricted;
    public int retryDelaySeconds = 1;
    public RetryTask retryTask;
    private final Context context;
    private final Sender sender;
    private final Deque<TriggerUri> pending = new ArrayDeque<>();
    private final MeasurementLog log = new MeasurementLog();
    private Preferences preferences;

    public TriggerRegistrar(Context context, MeasurementService service, Sender sender) {
        this.context = context;
        this.service = service;
        this.sender = sender;
    }

    /** Opens the preferences on first use. */
    public synchronized void ensureInitialized() {
        if (this.preferences == null) {
            this.preferences = new Preferences(this.context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE));
        }
    }

    public Preferences preferences() {
        ensureInitialized();
        return this.preferences;
    }

    public MeasurementLog logger() {
        return this.log;
    }

    public Deque<TriggerUri> pendingTriggers() {
        return this.pending;
    }

    /** Registers the next pending trigger, if any. */
    public synchronized void registerNext() {
        TriggerUri next = this.pending.poll();
        if (next == null) {
            this.registering = false;
            return;
        }
        this.registering = true;
        this.sender.register(next, new TaskDispatcher(0, next, this, false));
    }
}
