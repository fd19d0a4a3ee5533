package location;

import android.os.IInterface;

import collections.ListenerMap;
import features.Feature;

/** A connected location client: its registered listeners, the service's features, the service. */
public abstract class AudioKey {
    public final ListenerMap listeners = new ListenerMap();

    public abstract Feature[] getAvailableFeatures();

    public abstract IInterface getService();
}
