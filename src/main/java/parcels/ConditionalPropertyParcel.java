package parcels;

/**
 * Makes a new, empty instance of the type it is registered for (a JSON object constructor).
 */
public interface ConditionalPropertyParcel {
    Object newInstance();
}
