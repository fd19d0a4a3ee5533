/*
 * Single-method contract for turning a database Cursor into an ArrayList.
 */
package app.cursor;

import android.database.Cursor;

import java.util.ArrayList;

public interface CursorReader {

    ArrayList readRows(final Cursor cursor);
}
