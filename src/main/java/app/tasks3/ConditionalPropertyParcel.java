package app.tasks3;

import android.content.ContentValues;

import app.db.manager.DatabaseSession;

import java.util.Map;

/**
 * As used by its callers: a merged small object chosen by {@code kind} (announcement fetch
 * callback kind 16, analytics forwarder with its {@link #messenger}, screen-loading observer ...);
 * the kinds' owners add their members. Also the writer of a screen-loading metric's attributes.
 */
public final class ConditionalPropertyParcel {
    public final int kind;
    public final Object target;
    /** The messenger the analytics forwarder sends events through (PrefsHolder). */
    public Object messenger;
    /** The network manager the sessions batches are sent with (app.tasks3.DispatchRunnable kind 0). */
    public Object networkManager;

    public ConditionalPropertyParcel(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Stores each attribute of the apm_ui_loading row {@code loadingId} as one row (key, value) of
     * apm_ui_loading_attributes.
     */
    public static void insertAttributes(DatabaseSession session, Map attributes, long loadingId) {
        for (Object o : attributes.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            ContentValues values = new ContentValues();
            values.put("ui_loading_id", loadingId);
            values.put("attribute_key", String.valueOf(entry.getKey()));
            values.put("attribute_value", entry.getValue() == null ? null : String.valueOf(entry.getValue()));
            session.insert("apm_ui_loading_attributes", values);
        }
    }

    /**
     * The screen-loading observer's stop (ScreenLoadingStopTask's stop kind): the feature's start
     * registers only its callbacks, which the stop takes off itself, so there is nothing more to end.
     */
    public void stopObserving() {
    }
}
