/*
 * Checks that MeasurementTask, run on the test thread, asks the manager's remote service for
 * conditional properties and gives its receiver a Bundle. The Bundle's "r" list holds one Bundle
 * per property, with the attribute's name and value. The service is an anonymous RemoteService
 * stub, and only its getConditionalProperties call returns data: a single parcel.
 */
package app.diagnostics2;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MeasurementTaskTest {

    @Test
    public void receiverGetsTheServicesConditionalPropertiesAsBundles() {
        MeasurementManager manager = new ServiceHost(RuntimeEnvironment.getApplication()).client;
        // The nested user attribute carries value "gold" and name "tier", the two fields checked
        // at the end.
        ConditionalPropertyParcel parcel = new ConditionalPropertyParcel("app", "origin", new UserAttributeParcel(5L, "gold", "tier", "origin"), 7L, true);
        manager.service = new RemoteService() {
            public void sendAppLaunch(ClientInfo clientInfo) { }
            public void sendAppBackgrounded(ClientInfo clientInfo) { }
            public void sendConsentSettings(ClientInfo clientInfo) { }
            public void send(Object sent, ClientInfo clientInfo) { }
            public List queryTriggerUris(ClientInfo clientInfo, Bundle options) { return null; }
            public byte[] bundleEvent(Object event, String appId) { return null; }
            public List getConditionalProperties(String origin, String name, ClientInfo clientInfo) { return Collections.singletonList(parcel); }
            public int getServiceVersion() { return 0; }
        };
        AtomicReference<Bundle> result = new AtomicReference<>();

        // result::set receives the Bundle; since run executes in place, the result is present when
        // it returns.
        new MeasurementTask(manager, "origin", null, null, result::set).run();

        ArrayList<Bundle> properties = result.get().getParcelableArrayList("r");
        assertEquals(1, properties.size());
        assertEquals("tier", properties.get(0).getString("name"));
        assertEquals("gold", properties.get(0).getString("value"));
    }
}
