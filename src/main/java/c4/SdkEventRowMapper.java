package c4;

import android.content.ContentValues;

import events.SdkEvent;

/**
 * A merged row mapper. Kind 13 (providers.ServiceProvider's SDK-events store): maps
 * an SDK event to its "sdk_events" row (key, count).
 */
public final class SdkEventRowMapper {
    public final int kind;

    public SdkEventRowMapper(int kind) {
        this.kind = kind;
    }

    /** The row of the event: its key and its count. */
    public ContentValues toValues(SdkEvent event) {
        ContentValues values = new ContentValues();
        values.put("key", event.key);
        values.put("count", Integer.valueOf(event.count));
        return values;
    }
}
