/*
 * Round-trips a LevelData through an Android Parcel and checks that its title and its nested
 * description list come back intact.
 */
package com.torlarel.app.model;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A level goes through a parcel (as in an intent or bundle) with its description lines. */
@RunWith(RobolectricTestRunner.class)
public class LevelDataTest {

    @Test
    public void levelWithDescriptionLinesSurvivesAParcel() {
        LevelDescriptionData line = new LevelDescriptionData();
        line.setField("Free coffee every tenth visit");
        List<LevelDescriptionData> description = new ArrayList<>();
        description.add(line);
        LevelData level = new LevelData();
        level.setId(3L);
        level.setTitle("Gold");
        level.setDescription(description);

        // Taken from the Parcel pool and recycled once the copy has been read.
        Parcel parcel = Parcel.obtain();
        level.writeToParcel(parcel, 0);
        // Rewinds to the start; without this, reading would begin after the written data.
        parcel.setDataPosition(0);
        LevelData read = LevelData.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals("Gold", read.getTitle());
        assertEquals(1, read.getDescription().size());
        // The nested description items must be written and read as well, not only the top-level
        // fields.
        assertEquals("Free coffee every tenth visit", read.getDescription().get(0).getField());
    }
}
