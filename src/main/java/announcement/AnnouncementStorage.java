/*
 * Stores announcements in a SQLite table, keyed by id, with each Announcement kept as a
 * Java-serialized blob. Every public method opens a session through open(), which first creates
 * the table if it is missing, so calls work on a fresh database. Reads go through query, which
 * deserializes rows in ascending id order and skips unreadable ones. save and delete are
 * synchronized on the class and close their session in finally; update is save.
 */
package announcement;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

import app.db.manager.DatabaseManager;
import app.db.manager.DatabaseSession;
import app.util.ErrorLogger;

/**
 * As used by its callers (survey.announcements.AnnouncementManager, announcement.ui.AnnouncementRouter):
 * the stored announcements, table announcement_table in the SDK database, one row per
 * announcement id with its type and the serialized Announcement (with its response state).
 * The table is created on first use. Writers lock on this class.
 */
public final class AnnouncementStorage {
    public static final String TABLE = "announcement_table";

    private AnnouncementStorage() {
    }

    /**
     * The CREATE TABLE IF NOT EXISTS statement runs on every open, so no separate setup call has
     * to come first.
     */
    private static DatabaseSession open() {
        DatabaseSession session = DatabaseManager.getInstance().openDatabase();
        session.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE
                + " ( announcement_id INTEGER PRIMARY KEY, announcement_type INTEGER, announcement_object BLOB )");
        return session;
    }

    /** The stored announcement with this id, null if none. */
    public static Announcement getById(long id) {
        // announcement_id is the primary key, so at most one row matches.
        ArrayList<Announcement> found = query("announcement_id=? ", new String[]{String.valueOf(id)});
        return found.isEmpty() ? null : found.get(0);
    }

    /** Every stored announcement. */
    public static ArrayList<Announcement> getAll() {
        return query(null, null);
    }

    /** The stored announcements of one type (100 targeted, 101 specific). */
    public static ArrayList<Announcement> getByType(int type) {
        return query("announcement_type=? ", new String[]{String.valueOf(type)});
    }

    /** Inserts the announcement, or replaces the stored row with the same id. */
    public static synchronized void save(Announcement announcement) {
        ContentValues values = new ContentValues();
        values.put("announcement_id", announcement.id);
        values.put("announcement_type", announcement.type);
        // Serializing before open() means a serialization failure throws IllegalStateException
        // without opening a session.
        values.put("announcement_object", serialize(announcement));
        DatabaseSession session = open();
        try {
            // With CONFLICT_REPLACE, a row with the same id is replaced whole, including its type
            // column.
            session.insertWithOnConflict(TABLE, values, SQLiteDatabase.CONFLICT_REPLACE);
        } finally {
            session.close();
        }
    }

    /**
     * Identical to save: an announcement with no stored row gets inserted.
     */
    public static void update(Announcement announcement) {
        save(announcement);
    }

    /**
     * Deleting an id that has no row changes nothing.
     */
    public static synchronized void delete(long id) {
        DatabaseSession session = open();
        try {
            session.delete(TABLE, "announcement_id=? ", new String[]{String.valueOf(id)});
        } finally {
            session.close();
        }
    }

    private static ArrayList<Announcement> query(String selection, String[] args) {
        ArrayList<Announcement> result = new ArrayList<>();
        DatabaseSession session = open();
        // Only the blob column is read, ordered by announcement_id ascending; the cursor is closed
        // by try-with-resources.
        try (Cursor cursor = session.query(TABLE, new String[]{"announcement_object"}, selection, args, "announcement_id")) {
            while (cursor != null && cursor.moveToNext()) {
                Announcement announcement = deserialize(cursor.getBlob(0));
                if (announcement != null) {
                    result.add(announcement);
                }
            }
        } catch (RuntimeException e) {
            ErrorLogger.error("IBG-Surveys", "announcements couldn't be read: " + e.getMessage());
        } finally {
            session.close();
        }
        return result;
    }

    private static byte[] serialize(Announcement announcement) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(announcement);
        } catch (IOException e) {
            throw new IllegalStateException("announcement " + announcement.id + " couldn't be serialized", e);
        }
        return bytes.toByteArray();
    }

    /**
     * A null or unreadable blob yields null, which query skips.
     */
    private static Announcement deserialize(byte[] blob) {
        if (blob == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(blob))) {
            // A blob holding another class fails the cast and is logged and skipped like a corrupt
            // one.
            return (Announcement) in.readObject();
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            ErrorLogger.error("IBG-Surveys", "stored announcement couldn't be read: " + e.getMessage());
            return null;
        }
    }
}
