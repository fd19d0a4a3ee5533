/*
 * Seeds raw_events with one "_f" event whose data blob is a hand-encoded protobuf message. It runs
 * backfillEventParams with a one-entry Bundle, then parses the stored blob again to check that the
 * name and timestamp are unchanged and that one parameter was added.
 */
package app.diagnostics2;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.RawEventMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SessionServiceTest {

    @Test
    public void backfillKeepsTheFirstOpenEventAndAddsTheParameters() throws Exception {
        ServiceHost host = new ServiceHost(RuntimeEnvironment.getApplication());
        SessionUploader uploader = new SessionUploader(host, new AppEnvironment("app", null));
        uploader.store = new MeasurementStore(uploader);
        SessionService service = uploader.service;
        ContentValues event = new ContentValues();
        event.put("app_id", "app");
        event.put("name", "_f");
        event.put("timestamp", 1000L);
        // name "_f" (field 2) and timestamp 1000 (field 3)
        event.put("data", new byte[] {0x12, 2, '_', 'f', 0x18, (byte) 0xE8, 0x07});
        service.getDatabase().insert("raw_events", null, event);
        Bundle params = new Bundle();
        params.putString("currency", "EUR");

        service.backfillEventParams("app", params);

        RawEventMessage stored = new RawEventMessage();
        try (Cursor cursor = service.getDatabase().rawQuery("select data from raw_events where name = '_f'", null)) {
            cursor.moveToFirst();
            // mergeFrom parses the updated blob read back from the table.
            stored.mergeFrom(cursor.getBlob(0));
        }
        assertEquals("_f", stored.name);
        assertEquals(1000L, stored.timestampMillis);
        // One parameter matches the Bundle's single currency entry.
        assertEquals(1, stored.params.size());
    }
}
