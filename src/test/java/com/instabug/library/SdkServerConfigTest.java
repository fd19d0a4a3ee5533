package com.instabug.library;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import network.ApiUrls;

/** The SDK's hosts come from the raw instabug_config resource, which points at this machine. */
@RunWith(RobolectricTestRunner.class)
public class SdkServerConfigTest {

    @Test
    public void apiHostsComeFromTheRawConfig() {
        new Instabug.Builder(RuntimeEnvironment.getApplication(), "test-app-token").build();
        assertEquals("https://localhost:8443/api/sdk/v3", ApiUrls.apiUrl);
        assertEquals("https://localhost:8443/api/sdk/v3", ApiUrls.apmUrl);
    }
}
