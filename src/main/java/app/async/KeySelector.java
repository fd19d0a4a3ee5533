package app.async;

import app.contacts.ContactData;
import app.functions.UnaryFunction;

import java.util.Locale;

/**
 * Sort keys of a contact for the contact picker's ordering; kind picks the key. Kinds 4 and 7:
 * favourites first; 5 and 8: contacts with a photo first; 6 and 9: the name, ignoring case.
 * (4-6 order the full list, 7-9 the search results.)
 */
public final class KeySelector implements UnaryFunction {
    public final int kind;

    public KeySelector(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item) {
        ContactData contact = (ContactData) item;
        switch (this.kind) {
            case 4:
            case 7:
                return !contact.favorite;
            case 5:
            case 8:
                return contact.avatar == null;
            case 6:
            case 9:
                return contact.name == null ? null : contact.name.toLowerCase(Locale.ROOT);
            default:
                throw new IllegalStateException("unknown key kind " + this.kind);
        }
    }
}
