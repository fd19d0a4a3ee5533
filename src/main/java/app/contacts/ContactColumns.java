/*
 * Provider columns queried by ContactsPageLoader, which reads them back by array index.
 */
package app.contacts;

public abstract class ContactColumns {
    public static final String[] PROJECTION = new String[]{"_id", "lookup", "display_name", "has_phone_number", "photo_thumb_uri", "starred"};
}
