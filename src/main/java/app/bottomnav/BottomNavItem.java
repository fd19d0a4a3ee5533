/*
 * Value object for one navigation entry, holding an id, a label and a replaceable drawable.
 * Equality, hashing and the string form all use these three fields.
 */
package app.bottomnav;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.Drawable;

import com.google.android.gms.internal.measurement.N2_2;

public final class BottomNavItem {
    public final int itemId;
    public final String label;
    /**
     * Not final, so changing it after the item is placed in a hash-based collection changes its
     * hashCode and can break lookups.
     */
    public Drawable drawable;

    public BottomNavItem(int itemId, String label, Drawable drawable) {
        this.itemId = itemId;
        this.label = label;
        this.drawable = drawable;
    }
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BottomNavItem)) {
            return false;
        }
        BottomNavItem bottomNavItem = (BottomNavItem)other;
        if (this.itemId != bottomNavItem.itemId) {
            return false;
        }
        // Intrinsics.areEqual treats two null labels as equal, so a null label doesn't throw.
        if (!Intrinsics.areEqual(this.label, bottomNavItem.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.drawable, bottomNavItem.drawable)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int n = N2_2.q(this.itemId * 31, this.label, 31);
        Drawable drawable = this.drawable;
        int n2 = n;
        // A null drawable adds 0, so two items that differ only by which one has a null drawable
        // hash alike.
        if (drawable == null) {
            n2 = 0;
        }
        else {
            n2 = drawable.hashCode();
        }
        return n + n2;
    }

    public final String toString() {
        int itemId = this.itemId;
        String label = this.label;
        Drawable drawable = this.drawable;
        StringBuilder sb = new StringBuilder();
        // Printed under the name FluidBottomNavigationItem and the key "title", not this class's
        // own name and field name.
        sb.append("FluidBottomNavigationItem(id=");
        sb.append(itemId);
        sb.append(", title=");
        sb.append(label);
        sb.append(", drawable=");
        sb.append(drawable);
        sb.append(")");
        return sb.toString();
    }
}
