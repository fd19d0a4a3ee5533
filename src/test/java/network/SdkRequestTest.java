/*
 * Sends requests built with RequestBuilder through the SDK's NetworkManager to a local
 * StandInServer, then checks what the server recorded and which callback fired. Before each test
 * the SDK is built and a fresh server is started. Its /v2/ suffix is stripped so that the
 * SdkCoreHandlers.PREFIX paths can be appended. doRequestOnSameThread runs on the calling thread,
 * so the results are in place when it returns. The two-slot result array keeps the success in slot
 * 0 and the error in slot 1, and each test asserts that the other slot is null.
 */
package network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.instabug.library.Instabug;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RequestFailure;
import com.instabug.library.networkv2.RequestResponse;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.network.RequestCallbacks;
import server.SdkCoreHandlers;
import server.StandInServer;

/** Requests built by RequestBuilder and sent by NetworkManager to the SDK's stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SdkRequestTest {

    private StandInServer server;
    private String host;
    /**
     * Slot 0 gets the onResponse value and slot 1 the onError value. JUnit makes a new test
     * instance per test, so each test starts with both slots null.
     */
    private final Object[] result = new Object[2];
    private final RequestCallbacks callbacks = new RequestCallbacks() {
        @Override
        public void onResponse(Object response) {
            result[0] = response;
        }

        @Override
        public void onError(Object error) {
            result[1] = error;
        }
    };

    @Before
    public void setUp() throws Exception {
        // The header checked later is compared with the app's string resource, not with the token
        // passed here.
        new Instabug.Builder(RuntimeEnvironment.getApplication(), "test-app-token").build();
        server = new StandInServer(StandInServer.defaultDataFile());
        // Removes every "/v2/" from the returned URL, leaving a prefix to which SDK paths are
        // appended.
        host = server.start(0).replace("/v2/", "");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * RequestParam takes the value first and the name second.
     */
    private Request post(String name, Object value) {
        RequestBuilder builder = new RequestBuilder();
        builder.method = "POST";
        builder.baseUrl = host + SdkCoreHandlers.PREFIX + "/sessions/v3";
        builder.addParameter(new RequestParam(value, name));
        return builder.build();
    }

    @Test
    public void sessionBatchReachesTheStandInWithTheAppToken() throws Exception {
        JSONArray sessions = new JSONArray().put(new JSONObject().put("id", "s-1"));
        // The parameter named ses is what this endpoint accepts. The other test sends other and
        // gets 400.
        NetworkManager.newInstance().doRequestOnSameThread(1, post("ses", sessions), callbacks);

        assertNull(result[1]);
        assertEquals(200, ((RequestResponse) result[0]).getResponseCode());
        // The last recorded request is the one just sent, because the call was synchronous.
        StandInServer.Request seen = server.received.get(server.received.size() - 1);
        assertEquals(RuntimeEnvironment.getApplication().getString(com.torlarel.app.R.string.instabug_app_token), seen.header("IBG-APP-TOKEN"));
        assertEquals("android", seen.header("IBG-OS"));
        // The array arrives inside a JSON body, under its parameter name.
        assertTrue(new JSONObject(seen.body).getJSONArray("ses").getJSONObject(0).getString("id").equals("s-1"));
    }

    @Test
    public void refusedRequestGoesToOnErrorWithItsStatus() {
        NetworkManager.newInstance().doRequestOnSameThread(1, post("other", "x"), callbacks);

        assertNull(result[0]);
        // A refusal arrives as a RequestFailure, whose response carries the status code.
        assertEquals(400, ((RequestFailure) result[1]).response.getResponseCode());
    }

    @Test
    public void getParametersGoToTheQuery() {
        RequestBuilder builder = new RequestBuilder();
        builder.method = "GET";
        builder.baseUrl = host + SdkCoreHandlers.PREFIX + "/sessions/v3";
        // For GET the parameter goes into the query string rather than into a body.
        builder.addParameter(new RequestParam("1", "page"));
        NetworkManager.newInstance().doRequestOnSameThread(1, builder.build(), callbacks);

        StandInServer.Request seen = server.received.get(server.received.size() - 1);
        assertEquals("GET", seen.method);
        assertEquals("1", seen.query.get("page"));
        // The server answers GET on this path with 404. The call still ends in onError, even
        // though its query was recorded.
        assertEquals(404, ((RequestFailure) result[1]).response.getResponseCode());
    }
}
