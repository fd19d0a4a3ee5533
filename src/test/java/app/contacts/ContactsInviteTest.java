/*
 * Tests the contacts invite loaders against a Robolectric content provider registered under the
 * contacts authority and backed by an in-memory SQLite database with a contacts table and a phones
 * table. setUp registers a new provider and seeds it with four contacts and three numbers. Each
 * test then runs ContactsPageLoader or PhoneNumbersLoader on the test thread by calling
 * invokeSuspend with Unit, and casts the returned Object to a list. The page tests check filtering
 * by search text, leaving out contacts without a number, limit and offset paging, and the
 * favourite flag taken from starred.
 */
package app.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Contacts invite: the picker's contact pages and a contact's phone numbers, read from the device's contacts. */
@RunWith(RobolectricTestRunner.class)
public class ContactsInviteTest {

    /** The run's contacts: an in-memory table answering the queries as the contacts provider would. */
    public static final class RunContacts extends ContentProvider {
        /**
         * The provider's database; setUp writes its seed rows here directly, not through insert.
         */
        SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // A null path makes an in-memory database, so every provider instance starts empty.
            db = SQLiteDatabase.create(null);
            // Column names must be the ones the loaders project, filter and sort on, because query
            // hands them to SQLite unchanged and an unknown column makes SQLite fail.
            db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY, lookup TEXT, display_name TEXT,"
                    + " has_phone_number TEXT, photo_thumb_uri TEXT, starred INTEGER)");
            db.execSQL("CREATE TABLE phones (contact_id INTEGER, data1 TEXT)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            String table = uri.getPath().contains("phones") ? "phones" : "contacts";
            // Selection, arguments and sort order go through as given, so the loader's own SQL
            // decides filtering and order; grouping is never applied.
            return db.query(table, projection, selection, args, null, null, sortOrder);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Writes are not supported: insert returns null, and delete and update report zero rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private RunContacts contacts;

    @Before
    public void setUp() {
        // Registering under "com.android.contacts", the contacts provider's authority, makes the
        // loaders' resolver queries reach this provider.
        contacts = Robolectric.setupContentProvider(RunContacts.class, "com.android.contacts");
        // Each row is id, display name, has_phone_number as text, and starred. Contact 3 has no
        // number and contact 4 has a null starred value.
        Object[][] rows = {{1, "Ana Diaz", "1", 1}, {2, "Bo Chen", "1", 0}, {3, "Anders Roy", "0", 0}, {4, "Cy Ames", "1", null}};
        for (Object[] r : rows) {
            contacts.db.execSQL("INSERT INTO contacts (_id, lookup, display_name, has_phone_number, starred) VALUES (?, ?, ?, ?, ?)",
                    new Object[]{r[0], "k" + r[0], r[1], r[2], r[3]});
        }
        // Contact 1 gets two numbers and contact 2 gets one. Contacts 3 and 4 have no phone rows.
        contacts.db.execSQL("INSERT INTO phones VALUES (1, '(314) 555-0100'), (1, '314 555 0101'), (2, '3145550111')");
    }

    @SuppressWarnings("unchecked")
    private List<ContactData> page(String query, int limit, int offset) {
        return (List<ContactData>) new ContactsPageLoader(RuntimeEnvironment.getApplication(), query, limit, offset, null)
                .invokeSuspend(Unit.INSTANCE);
    }

    @Test
    public void searchListsMatchingContactsThatHaveANumber() {
        List<ContactData> found = page("an", 20, 0);
        // "Anders Roy" matches but has no phone number; "Cy Ames" has none of the letters in order.
        assertEquals(1, found.size());
        assertEquals("Ana Diaz", found.get(0).name);
        // Ana Diaz's starred value of 1 is read as favourite.
        assertTrue(found.get(0).favorite);
    }

    @Test
    public void blankSearchPagesThroughAllContactsByName() {
        // A whitespace-only query here and a null query on the next line both list every contact.
        // In name order the contacts are Ana Diaz, Anders Roy, Bo Chen and Cy Ames.
        List<ContactData> first = page("  ", 2, 0);
        List<ContactData> second = page(null, 2, 2);
        // The first page is Ana Diaz and Anders Roy; Anders has no number, so the page holds one.
        assertEquals(1, first.size());
        assertEquals("Ana Diaz", first.get(0).name);
        // The second page holds Bo Chen and Cy Ames; a null starred value is not a favourite.
        assertEquals(2, second.size());
        // Index 1 is Cy Ames because the page is ordered by name after Bo Chen.
        assertEquals("Cy Ames", second.get(1).name);
        assertEquals(false, second.get(1).favorite);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aContactsNumbersAreReadByItsId() {
        List<String> numbers = (List<String>) new PhoneNumbersLoader(RuntimeEnvironment.getApplication(), 1L, null)
                .invokeSuspend(Unit.INSTANCE);
        // The numbers come back in the order they were inserted and are kept exactly as stored,
        // punctuation included.
        assertEquals(List.of("(314) 555-0100", "314 555 0101"), numbers);
        List<String> none = (List<String>) new PhoneNumbersLoader(RuntimeEnvironment.getApplication(), 3L, null)
                .invokeSuspend(Unit.INSTANCE);
        // A contact with no phone rows gives an empty list, not null.
        assertTrue(none.isEmpty());
    }
}
