/*
 * Holds a one-element array of property references built once when the class loads.
 */
package app.session3;

import kotlin.reflect.KProperty;
import app.runtime.PropertyReference1;
import propertyrefs.PropertyReflection;

public final class SessionSettingsProperties {
    /**
     * Indexed by delegated property, and only index 0 exists.
     */
    public static final KProperty[] delegates;

    static {
        PropertyReference1 property = new PropertyReference1(SessionSettingsProperties.class);
        PropertyReflection.factory.getClass();
        delegates = new KProperty[]{property};
    }
}
