package v;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * A camera capture session (shrunk name): a its lock, i its state, g the surfaces by output, h
 * the outputs, b the pending capture requests.
 */
public class I_2 {
    /** The session's life. */
    public enum State {
        UNINITIALIZED, INITIALIZED, GET_SURFACE, OPENING, OPENED, CLOSED, RELEASING, RELEASED
    }

    public final Object a = new Object();
    public State i = State.UNINITIALIZED;
    public final HashMap<Object, Object> g = new HashMap<>();
    public final List<Object> h = new ArrayList<>();
    public final List<Object> b = new ArrayList<>();

    /** The outputs without duplicates, in order. */
    public static ArrayList<Object> f(List<?> outputs) {
        return new ArrayList<>(new LinkedHashSet<>(outputs));
    }
}
