/*
 * Round-trips several Parcelable classes through a Robolectric Parcel and checks each field comes
 * back, including a string left null, a string array and constructor-set fields.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelablesTest {

    /**
     * Writes the value, rewinds to position 0 so the creator reads from the start, and recycles
     * the parcel even when reading throws.
     */
    private static <T> T roundTrip(android.os.Parcelable value, android.os.Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            // Without the rewind, reading would start after the written data.
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void configSurvivesParcelAndNullStringStaysNull() {
        ParcelableConfig config = new ParcelableConfig();
        config.code = 70000;
        config.title = "Title";
        config.url = "https://example.invalid/x";
        ParcelableConfig read = roundTrip(config, ParcelableConfig.CREATOR);
        assertEquals(70000, read.code);
        assertEquals("Title", read.title);
        // message is never set, so this shows a null string is written and read back as null, not
        // as an empty string.
        assertNull(read.message);
        assertEquals("https://example.invalid/x", read.url);
    }

    @Test
    public void constructorBackedAndArrayFieldsSurvive() {
        CodeLabelParcelable read = roundTrip(new CodeLabelParcelable(7, "seven"), CodeLabelParcelable.CREATOR);
        assertEquals(7, read.code);
        assertEquals("seven", read.label);

        ParcelableTags tags = new ParcelableTags();
        tags.versionCode = 3;
        tags.tags = new String[] {"a", "b"};
        ParcelableTags readTags = roundTrip(tags, ParcelableTags.CREATOR);
        assertEquals(3, readTags.versionCode);
        assertArrayEquals(new String[] {"a", "b"}, readTags.tags);

        CountFlagParcelable flag = new CountFlagParcelable();
        flag.count = 2;
        flag.enabled = true;
        CountFlagParcelable readFlag = roundTrip(flag, CountFlagParcelable.CREATOR);
        // Relies on the class's own equals, so count and enabled are compared only as far as that
        // equals compares them.
        assertTrue(readFlag.equals(flag));
    }
}
