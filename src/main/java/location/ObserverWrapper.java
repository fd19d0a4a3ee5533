package location;

import android.os.Binder;

import crashreport.ListenerRegistration;

/** The binder a location listener is registered with; holder keeps its registration. */
public final class ObserverWrapper extends Binder {
    public final Holder holder = new Holder();

    /** Keeps the registration of the wrapped listener. */
    public static final class Holder {
        private final ListenerRegistration registration = new ListenerRegistration();

        public ListenerRegistration getRegistration() {
            return registration;
        }
    }
}
