package Y;

import java.util.LinkedHashMap;

/**
 * A map from objects to ints (the object-to-int map Compose's snapshot observer
 * keeps, from app.chat.sync.LambdaDispatcher kind 4): for one observed scope, each value
 * read maps to the token of the observation pass that last read it.
 */
public final class ObjectIntMap extends LinkedHashMap<Object, Integer> {
    /** Records value with token and returns the token it had before, or -1 when it was new. */
    public int putToken(Object value, int token) {
        Integer previous = put(value, token);
        return previous == null ? -1 : previous;
    }
}
