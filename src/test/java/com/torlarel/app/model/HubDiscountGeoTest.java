/*
 * Tests DiscountData.isWithinGeo against the store held in the static AppRoutes.currentStore,
 * which each test replaces. The saved field and restore put the earlier store back after every
 * test.
 */
package com.torlarel.app.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.core.AppRoutes;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A discount's geo check against AppRoutes.currentStore (radius 0.085 mi, about 137 m). */
@RunWith(RobolectricTestRunner.class)
public class HubDiscountGeoTest {
    /**
     * Captured when JUnit creates the instance for each test, before any test code changes the
     * store.
     */
    private final StoreData saved = AppRoutes.currentStore;

    @After
    public void restore() {
        AppRoutes.currentStore = saved;
    }

    private static void storeAt(String latitude, String longitude) {
        // Only the coordinates matter here. They are passed as strings, so the second test can
        // give one that cannot be parsed.
        AppRoutes.currentStore = new StoreData(7, "Store", "", latitude, longitude, null, null, null);
    }

    @Test
    public void userBesideTheStoreIsWithinAndOneTwoHundredMetresAwayIsNot() {
        storeAt("40.0", "-75.0");
        DiscountData discount = new DiscountData();
        // 0.0005 degrees of latitude is about 55 m, 0.002 about 222 m.
        assertTrue(discount.isWithinGeo(40.0005f, -75.0f));
        // About 222 m is beyond the roughly 137 m radius, while about 55 m is inside it.
        assertFalse(discount.isWithinGeo(40.002f, -75.0f));
    }

    @Test
    public void unreadableStoreCoordinatesAreNeverWithin() {
        storeAt("not a number", "-75.0");
        assertFalse(new DiscountData().isWithinGeo(40.0f, -75.0f));
        // With no current store at all, the check must also answer false rather than throw.
        AppRoutes.currentStore = null;
        assertFalse(new DiscountData().isWithinGeo(40.0f, -75.0f));
    }
}
