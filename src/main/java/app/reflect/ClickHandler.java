package app.reflect;

import android.database.Cursor;
import android.net.Uri;

/**
 * Creates an instance of a type on request (a JSON adapter's object constructor), and the
 * font provider's query wrapper: queryFonts asks the provider, close releases its client.
 */
public interface ClickHandler {
    Object createInstance();

    Cursor queryFonts(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
