/*
 * Resolves one type for a value seen more than once and rejects a mismatch. It also hands out
 * Session objects from a shared KeyedCache that is created on first use.
 */
package app.util;

import android.util.TypedValue;

import app.cache.KeyedCache;
import androidx.navigation.NavType;

import org.xmlpull.v1.XmlPullParserException;

public abstract class AttributeResolver {
    public static KeyedCache registry;

    /**
     * The first non-null type wins. With existingType null the result is newType, and the same
     * type again is kept. A different type throws, naming both types and the value's data.
     */
    public static NavType resolveAttributeType(TypedValue value, NavType existingType, NavType newType, String existingName, String newName) throws XmlPullParserException {
        if (existingType != null && existingType != newType) {
            throw new XmlPullParserException("Type is " + existingName + " but found " + newName + ": " + value.data);
        }
        if (existingType == null) {
            return newType;
        }
        return existingType;
    }

    /**
     * Synchronized so that concurrent first calls create only one cache.
     */
    public static synchronized Session getSessionFor(TransportOptions name) {
        if (registry == null) {
            registry = new KeyedCache(1);
        }
        return (Session) registry.get(name);
    }
}
