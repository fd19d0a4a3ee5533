/*
 * Immutable value type for one contact: id, display name, optional avatar URI and favorite flag.
 * equals, hashCode and toString cover these fields plus the constant empty phone-number list.
 */
package app.contacts;

import android.net.Uri;

import com.google.android.gms.internal.measurement.N2_2;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class ContactData {
    public final Uri avatar;
    public final long contactId;
    public final boolean favorite;
    public final String name;

    public ContactData(long contactId, String name, Uri avatar, boolean favorite) {
        this.contactId = contactId;
        this.name = name;
        this.avatar = avatar;
        this.favorite = favorite;
    }

    @Override
    public boolean equals(Object object) {
        // Equality checks the id first, then the name (which must be non-null, or this throws
        // NullPointerException), then the avatar, and finally the favorite flag.
        if(this == object) {
            return true;
        }
        if(!(object instanceof ContactData)) {
            return false;
        }
        ContactData otherContact = (ContactData)object;
        if(contactId != otherContact.contactId) {
            return false;
        }
        if(!name.equals(otherContact.name)) {
            return false;
        }
        EmptyList emptyList = EmptyList.INSTANCE;
        if(!emptyList.equals(emptyList)) {
            return false;
        }
        // Intrinsics.areEqual treats two null avatars as equal instead of throwing.
        if(!Intrinsics.areEqual(avatar, otherContact.avatar)) {
            return false;
        }
        return favorite == otherContact.favorite;
    }

    @Override
    public int hashCode() {
        // The empty phone number list always hashes to 1
        int hashCod = ((name.hashCode() + (int)(contactId ^ contactId >>> 32) * 31) * 31 + 1) * 31;
        Uri uri = avatar;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. Example:
        // contactId 5, no avatar, not a favorite gives ((nameHash + 155) * 31 + 1) * 31 * 31 +
        // 1237, with int overflow wrapping.
        return (hashCod + (uri == null ? 0 : uri.hashCode())) * 31 + (favorite ? 1231 : 1237);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ContactData(contactId=").append(contactId).append(", name=").append(name).
                append(", phoneNumber=").append(EmptyList.INSTANCE).append(", avatar=").append(avatar).append(", fav=");
        return N2_2.z(sb, favorite, ")");
    }
}
