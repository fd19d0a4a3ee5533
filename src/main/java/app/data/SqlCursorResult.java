/*
 * Wraps an Android Cursor so that string and numeric reads pass the stored column string through
 * TextCodec.decode with argument 2 before anything is returned. Navigation, metadata, observer,
 * extras and lifecycle calls go straight to the wrapped cursor unchanged. Numeric getters parse
 * the decoded text and return zero when it is null or cannot be parsed. As a result, callers
 * cannot tell a stored zero from a missing or malformed value.
 */
package app.data;

import android.content.ContentResolver;
import android.database.CharArrayBuffer;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;

import app.crypto.TextCodec;

public final class SqlCursorResult implements Cursor {
    /**
     * The wrapped cursor, which holds the real position and state; closing or deactivating this
     * wrapper acts on it directly.
     */
    public final Cursor delegate;

    public final void close() {
        this.delegate.close();
    }

    /**
     * Copies the characters exactly as stored: unlike getString, this path does not decode them.
     */
    public final void copyStringToBuffer(int i, CharArrayBuffer charArrayBuffer) {
        this.delegate.copyStringToBuffer(i, charArrayBuffer);
    }

    public final void deactivate() {
        this.delegate.deactivate();
    }

    /**
     * Blobs are returned as stored, with no decoding.
     */
    public final byte[] getBlob(int i) {
        return this.delegate.getBlob(i);
    }

    public final int getColumnCount() {
        return this.delegate.getColumnCount();
    }

    public final int getColumnIndex(String str) {
        return this.delegate.getColumnIndex(str);
    }

    public final int getColumnIndexOrThrow(String str) {
        return this.delegate.getColumnIndexOrThrow(str);
    }

    public final String getColumnName(int i) {
        return this.delegate.getColumnName(i);
    }

    public final String[] getColumnNames() {
        return this.delegate.getColumnNames();
    }

    public final int getCount() {
        return this.delegate.getCount();
    }

    public final Bundle getExtras() {
        return this.delegate.getExtras();
    }

    public final Uri getNotificationUri() {
        return this.delegate.getNotificationUri();
    }

    public final int getPosition() {
        return this.delegate.getPosition();
    }

    /**
     * Reports the column type as held by the delegate, not the type of the decoded or parsed
     * value.
     */
    public final int getType(int i) {
        return this.delegate.getType(i);
    }

    public final boolean getWantsAllOnMoveCalls() {
        return this.delegate.getWantsAllOnMoveCalls();
    }

    public final boolean isAfterLast() {
        return this.delegate.isAfterLast();
    }

    public final boolean isBeforeFirst() {
        return this.delegate.isBeforeFirst();
    }

    public final boolean isClosed() {
        return this.delegate.isClosed();
    }

    public final boolean isFirst() {
        return this.delegate.isFirst();
    }

    public final boolean isLast() {
        return this.delegate.isLast();
    }

    public final boolean isNull(int i) {
        return this.delegate.isNull(i);
    }

    public final boolean move(int i) {
        return this.delegate.move(i);
    }

    public final boolean moveToFirst() {
        return this.delegate.moveToFirst();
    }

    public final boolean moveToLast() {
        return this.delegate.moveToLast();
    }

    public final boolean moveToNext() {
        return this.delegate.moveToNext();
    }

    public final boolean moveToPosition(int i) {
        return this.delegate.moveToPosition(i);
    }

    public final boolean moveToPrevious() {
        return this.delegate.moveToPrevious();
    }

    public final void registerContentObserver(ContentObserver contentObserver) {
        this.delegate.registerContentObserver(contentObserver);
    }

    public final void registerDataSetObserver(DataSetObserver dataSetObserver) {
        this.delegate.registerDataSetObserver(dataSetObserver);
    }

    public final boolean requery() {
        return this.delegate.requery();
    }

    public final Bundle respond(Bundle bundle) {
        return this.delegate.respond(bundle);
    }

    public final void setExtras(Bundle bundle) {
        this.delegate.setExtras(bundle);
    }

    public final void setNotificationUri(ContentResolver contentResolver, Uri uri) {
        this.delegate.setNotificationUri(contentResolver, uri);
    }

    public final void unregisterContentObserver(ContentObserver contentObserver) {
        this.delegate.unregisterContentObserver(contentObserver);
    }

    public final void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
        this.delegate.unregisterDataSetObserver(dataSetObserver);
    }

    // Numeric getters read the decoded string value and fall back to zero.
    public final double getDouble(int i) {
        // The raw value comes from the delegate's getString, not from this class's getString, and
        // is decoded here; each numeric getter repeats this same decode step.
        String str = TextCodec.decode(2, this.delegate.getString(i));
        if (str == null) {
            return 0.0d;
        }
        try {
            // For example, decoded text "3.5" gives 3.5, while "abc" throws NumberFormatException
            // and yields 0.0.
            return Double.parseDouble(str);
        } catch (NumberFormatException unused) {
            return 0.0d;
        }
    }

    public final float getFloat(int i) {
        String str = TextCodec.decode(2, this.delegate.getString(i));
        if (str == null) {
            return 0.0f;
        }
        try {
            // Text outside float range does not throw; Float.parseFloat returns infinity for it.
            return Float.parseFloat(str);
        } catch (NumberFormatException unused) {
            return 0.0f;
        }
    }

    public final int getInt(int i) {
        String str = TextCodec.decode(2, this.delegate.getString(i));
        if (str == null) {
            return 0;
        }
        try {
            // Integer.parseInt rejects "3.0" and anything past int range, such as "2147483648";
            // both give 0 instead of an error.
            return Integer.parseInt(str);
        } catch (NumberFormatException unused) {
            return 0;
        }
    }

    public final long getLong(int i) {
        String str = TextCodec.decode(2, this.delegate.getString(i));
        if (str == null) {
            return 0;
        }
        try {
            // Values beyond long range, like "9223372036854775808", fail to parse and give 0.
            return Long.parseLong(str);
        } catch (NumberFormatException unused) {
            return 0;
        }
    }

    public final short getShort(int i) {
        String str = TextCodec.decode(2, this.delegate.getString(i));
        if (str == null) {
            return 0;
        }
        try {
            // Short range is -32768 to 32767, so decoded "40000" throws and returns 0 rather than
            // wrapping around.
            return Short.parseShort(str);
        } catch (NumberFormatException unused) {
            return 0;
        }
    }

    public final String getString(int i) {
        // Whatever TextCodec.decode returns, including null, is handed back with no fallback,
        // unlike the numeric getters.
        return TextCodec.decode(2, this.delegate.getString(i));
    }

    public SqlCursorResult(Cursor cursor) {
        // No null check is made, so a null cursor fails only when a method is first called.
        this.delegate = cursor;
    }
}
