package registry;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered listeners, guarded by lock.
 */
public class Registry {
    public final Object lock = new Object();
    public final List listeners = new ArrayList();
}
