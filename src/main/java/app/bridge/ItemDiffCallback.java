/*
 * Tells DiffUtil whether two list entries are the same item and whether their contents match, for
 * one of three element types picked at construction. areItemsTheSame compares identifiers, and
 * DiffUtil calls areContentsTheSame only for pairs it has already matched as the same item.
 */
package app.bridge;

import com.torlarel.app.inbox.models.Notification;
import com.torlarel.app.store.models.Place;

import app.contacts.ContactData;
import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.DiffUtil;

public final class ItemDiffCallback extends DiffUtil.ItemCallback {
    /**
     * Selects the element type: 0 casts both arguments to Place, 1 to ContactData, and any other
     * value to Notification, so a list of another class throws ClassCastException.
     */
    public final int type;

    public ItemDiffCallback(int i) {
        this.type = i;
    }

    /**
     * Decides whether a matched entry needs a rebind using the element's own equals, so every
     * field that equals compares can produce a change notification.
     */
    @Override
    public final boolean areContentsTheSame(Object first, Object second) {
        switch (this.type) {
            case 0:
                Place place = (Place) first;
                Place otherPlace = (Place) second;
                return place.equals(otherPlace);
            case 1:
                ContactData contactData = (ContactData) first;
                ContactData otherContactData = (ContactData) second;
                return contactData.equals(otherContactData);
            default:
                Notification notification = (Notification) first;
                Notification otherNotification = (Notification) second;
                return notification.equals(otherNotification);
        }
    }

    /**
     * Matches entries by their key: Place ids and ContactData contactId with ==, and Notification
     * ids with a null-safe equality.
     */
    @Override
    public final boolean areItemsTheSame(Object first, Object second) {
        switch (this.type) {
            case 0:
                Place place = (Place) first;
                Place otherPlace = (Place) second;
                return place.getId() == otherPlace.getId();
            case 1:
                ContactData contactData = (ContactData) first;
                ContactData otherContactData = (ContactData) second;
                return contactData.contactId == otherContactData.contactId;
            default:
                Notification notification = (Notification) first;
                Notification otherNotification = (Notification) second;
                // Intrinsics.areEqual treats two null ids as equal and otherwise calls equals, so
                // string or boxed ids compare by value.
                return Intrinsics.areEqual(notification.getId(), otherNotification.getId());
        }
    }
}
