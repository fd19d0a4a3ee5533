/*
 * Exposes the shared StoreHolder's stored value, cast to Long, as the session start.
 */
package app.chat.sync;

public final class ScreenSessionHolder {
    public static final ScreenSessionHolder instance = new ScreenSessionHolder();
    public final StoreHolder holder = StoreHolder.instance;

    public final Long getSessionStart() {
        return (Long) holder.store.value;
    }
}
