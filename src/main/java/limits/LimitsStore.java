package limits;

import java.util.concurrent.ConcurrentHashMap;
import reflect.Property;

/**
 * The app-terminations limits, read through one delegate per property: PROPERTIES[0] the number of
 * sessions kept, PROPERTIES[1] the validation window in ms (a session older than it at the
 * reference time is not validated). Values are set from the feature's configuration (set); until
 * then the defaults hold.
 */
public final class LimitsStore implements LimitsConfig {
    public static final Property[] PROPERTIES = {new Property("sessionsLimit"), new Property("validationWindowMs")};

    public final Delegate delegate = new Delegate();

    public LimitsStore(long sessionsLimit, long validationWindowMs) {
        delegate.values.put(PROPERTIES[0].name, sessionsLimit);
        delegate.values.put(PROPERTIES[1].name, validationWindowMs);
    }

    public void set(Property property, Object value) {
        delegate.values.put(property.name, value);
    }

    /** Answers a property's value. */
    public static final class Delegate {
        final ConcurrentHashMap<String, Object> values = new ConcurrentHashMap<>();

        public Object getValue(Property property, Object owner) {
            return values.get(property.name);
        }
    }
}
