/*
 * An ImmutableMapBase that starts from a new CompactMap and throws IllegalArgumentException if
 * that map is not empty.
 */
package app.util;

import java.io.Serializable;

public final class SerializableEmptyMap extends ImmutableMapBase implements Serializable {

    public final transient CompactMap backingMap;

    public SerializableEmptyMap() {
        super();
        CompactMap map = new CompactMap();
        if (!map.isEmpty()) {
            throw new IllegalArgumentException();
        }
        backingMap = map;
    }
}
