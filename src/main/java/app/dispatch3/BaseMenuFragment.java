package app.dispatch3;

/** The key of a registered listener: the listener and its type name (equal keys, same listener). */
public final class BaseMenuFragment {
    public final Object listener;
    public final String listenerType;

    public BaseMenuFragment(Object listener, String listenerType) {
        this.listener = listener;
        this.listenerType = listenerType;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof BaseMenuFragment)) {
            return false;
        }
        BaseMenuFragment key = (BaseMenuFragment) other;
        return listener == key.listener && listenerType.equals(key.listenerType);
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(listener) * 31 + listenerType.hashCode();
    }
}
