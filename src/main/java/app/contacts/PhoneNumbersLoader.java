/*
 * Reads every phone number stored for one contact from the contacts provider and returns them as a
 * list of strings. Rows are taken in the provider's default order and added as stored, so
 * duplicates and nulls pass through. An empty list means there were no rows or the cursor was
 * null. ContactPickerFragment calls invokeSuspend directly, so the query runs on the caller's
 * thread.
 */
package app.contacts;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import app.util.ResultHelper;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

public final class PhoneNumbersLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long contactId;
    public final Context context;
    public PhoneNumbersLoader(Context context, long contactId, Continuation completion) {
        super(2, completion);
        this.context = context;
        this.contactId = contactId;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultHelper.throwOnFailure(result);
        List numbers = new ArrayList();
        // A null projection fetches all columns. The contact id is bound as the one selection
        // argument, and the null sort order leaves the order to the provider.
        Cursor cursor = this.context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, (String[])null, "contact_id =?", new String[]{String.valueOf(contactId)}, (String)null);
        if (cursor != null) {
            Closeable closeable = (Closeable) cursor;

            try {
                if (cursor.moveToFirst()) {
                    do {
                        // data1 is the column behind Phone.NUMBER.
                        String number = cursor.getString(cursor.getColumnIndexOrThrow("data1"));
                        numbers.add(number);
                    } while(cursor.moveToNext());
                }
            } catch (Throwable e) {
                // On failure the cursor is closed with the exception as cause, then the exception
                // propagates; the call after the try closes the cursor on success.
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(closeable, e);
                }
            }

            CloseableKt.closeFinally(closeable, null);
        }

        return numbers;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return (Continuation)(new PhoneNumbersLoader(context, contactId, completion));
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a fresh loader and runs its body immediately; it never suspends.
        return ((PhoneNumbersLoader)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }
}
