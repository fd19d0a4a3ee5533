package app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import app.size.ScaleType;

public class InstabugUtilsTest {

    @Test
    public void fitScalesAWideSourceInsideTheBoxAndFillCoversIt() {
        // Source 400x200 into a 100x100 box: FIT gives 100x50, FILL gives 200x100.
        assertEquals(0.25, InstabugUtils.getScaleFactor(100, 100, 400, 200, ScaleType.FIT), 1e-9);
        assertEquals(0.5, InstabugUtils.getScaleFactor(100, 100, 400, 200, ScaleType.FILL), 1e-9);
    }
}
