/*
 * A value key built from a MultiTypeHandler's primary and secondary values, cast to KeyType and
 * Integer, with equality and hashing over that pair.
 */
package app.util;

import java.util.Arrays;

import app.common.MapSessionHelper;
import app.handler.MultiTypeHandler;

public final class IndexedKey {
    public final KeyType kind;
    public final Integer index;

    /**
     * The casts throw ClassCastException if the pane holds values of other types.
     */
    public IndexedKey(MultiTypeHandler pane) {
        this.kind = (KeyType) pane.primary;
        this.index = (Integer) pane.secondary;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof IndexedKey) {
            IndexedKey key = (IndexedKey) other;
            if (MapSessionHelper.equal(kind, key.kind)
                    && MapSessionHelper.equal(index, key.index)
                    && MapSessionHelper.equal(null, null)
                    && MapSessionHelper.equal(null, null)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same four slots that equals compares, so equal keys get equal hashes.
        return Arrays.hashCode(new Object[]{kind, index, null, null});
    }
}
