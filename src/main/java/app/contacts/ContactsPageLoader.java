/*
 * Queries the contacts provider for contacts, optionally filtered by a name substring and paged,
 * and returns them as ContactData. Rows are ordered by display_name ascending. Rows whose
 * has_phone_number is 0 are dropped, so a page can hold fewer contacts than limit. The cursor is
 * closed on both success and failure, and invoke runs the whole query synchronously on the
 * caller's thread.
 */
package app.contacts;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.text.StringsKt;
import kotlin.io.CloseableKt;
import app.util.ResultHelper;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.google.android.gms.internal.measurement.N2_2;

import java.io.Closeable;
import java.util.ArrayList;

public final class ContactsPageLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Page size; zero or less turns paging off.
     */
    public final int limit;

    /**
     * Rows to skip; a negative value turns paging off.
     */
    public final int offset;

    public final String query;

    public final Context context;
    public ContactsPageLoader(Context context, String query, int limit, int offset, Continuation completion) {
        super(2, completion);
        this.context = context;
        this.query = query;
        this.limit = limit;
        this.offset = offset;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultHelper.throwOnFailure(result);
        ArrayList contacts = new ArrayList();
        ContentResolver resolver = context.getContentResolver();
        Uri uri = ContactsContract.Contacts.CONTENT_URI;
        String[] projection = ContactColumns.PROJECTION;
        // A null or blank query means no filter. Otherwise the query is bound as an argument
        // wrapped in % wildcards, so "ann" matches any name containing ann.
        String selection = (query == null || StringsKt.isBlank(query)) ? null : "display_name LIKE ?";
        String[] selectionArgs = (query == null || StringsKt.isBlank(query)) ? null : new String[]{"%" + query + "%"};
        // Paging is appended to the sort order
        String sortOrder = limit > 0 && offset > -1 ? N2_2.w(limit, offset, "display_name ASC LIMIT ", " OFFSET ") : "display_name ASC";
        Cursor cursor = resolver.query(uri, projection, selection, selectionArgs, sortOrder);
        if (cursor != null) {
            Closeable closeable = (Closeable) cursor;

            try {
                if (cursor.moveToFirst()) {
                    do {
                        // has_phone_number is read as a string and parsed; only positive values
                        // keep the row.
                        String hasPhoneNumber = cursor.getString(cursor.getColumnIndexOrThrow(projection[3]));
                        if (Integer.parseInt(hasPhoneNumber) > 0) {
                            long contactId = cursor.getLong(cursor.getColumnIndexOrThrow(projection[0]));
                            String name = cursor.getString(cursor.getColumnIndexOrThrow(projection[2]));
                            // Null names and photo strings become empty strings, so ContactData
                            // gets non-null values; an empty photo string parses to an empty Uri.
                            if (name == null) {
                                name = "";
                            }

                            String photo = cursor.getString(cursor.getColumnIndexOrThrow(projection[4]));
                            if (photo == null) {
                                photo = "";
                            }

                            Uri photoUri = Uri.parse(photo);
                            int starredIndex = cursor.getColumnIndex(projection[5]);
                            // starred stays null when the column value is null; only the value 1
                            // marks the contact as starred.
                            Integer starred = cursor.isNull(starredIndex) ? null : cursor.getInt(starredIndex);

                            contacts.add(new ContactData(contactId, name, photoUri, starred != null && starred == 1));
                        }
                    } while(cursor.moveToNext());
                }
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(closeable, e);
                }
            }

            // Normal path: closes the cursor with no cause.
            CloseableKt.closeFinally(closeable, null);
        }

        return contacts;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return (Continuation)(new ContactsPageLoader(context, query, limit, offset, completion));
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Runs a fresh copy's body at once, with no suspension point, and returns the list.
        return ((ContactsPageLoader)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }
}
