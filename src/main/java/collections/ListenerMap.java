package collections;

import java.util.HashMap;

/** The registered listeners of a client, by listener key (callers synchronize on the map). */
public final class ListenerMap extends HashMap {
}
