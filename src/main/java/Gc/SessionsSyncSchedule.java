package Gc;

import settings.PrefsHolder;

/**
 * The sessions sync schedule: a() stores now as the last sessions sync time
 * ("last_sessions_sync" in the SDK settings).
 */
public final class SessionsSyncSchedule {
    private SessionsSyncSchedule() {
    }

    public static void a() {
        PrefsHolder holder = PrefsHolder.getInstance();
        if (holder != null && holder.preferences != null) {
            holder.preferences.edit().putLong("last_sessions_sync", System.currentTimeMillis()).apply();
        }
    }
}
