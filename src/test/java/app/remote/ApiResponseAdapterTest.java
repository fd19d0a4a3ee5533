/*
 * Checks how ApiResponseCallAdapterFactory turns each outcome of a Retrofit call into an
 * ApiResponse subtype. A 200 becomes ApiSuccessResponse with the parsed body, a 401 becomes
 * ApiErrorResponse with the code and message, and an unreachable server becomes ApiFailResponse. A
 * fresh StandInServer is started before each test and stopped after it.
 */
package app.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.torlarel.app.network.ApiResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Header;
import server.StandInServer;

/** The app's ApiResponse call adapter against the stand-in server: success, server error, no server. */
@RunWith(RobolectricTestRunner.class)
public class ApiResponseAdapterTest {

    /** Two of TorlarelApi's endpoints, in the Call form the adapter serves. */
    interface Endpoints {
        /**
         * The token goes in per call as a header, so each test picks a known or an unknown token
         * without building a new client.
         */
        @GET("loyalty/userCardExt")
        Call<ApiResponse<JsonObject>> getLoyaltyUserCard(@Header("X-Auth-Token") String token);
    }

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer(StandInServer.defaultDataFile());
        // The server is started with port 0; the tests read the address back through baseUrl
        // rather than assuming a port.
        server.start(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private Endpoints api(String baseUrl) {
        // Takes any base URL, so the closed-server case can reuse an address after the server
        // stops. The adapter factory must be registered for Retrofit to serve
        // Call<ApiResponse<...>>.
        return new Retrofit.Builder().client(new OkHttpClient()).baseUrl(baseUrl)
                .addCallAdapterFactory(new ApiResponseCallAdapterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(Endpoints.class);
    }

    @Test
    public void knownUserGetsTheCardAsSuccess() throws Exception {
        // body() holds the adapter's ApiResponse for failures too, so outcomes are told apart by
        // subtype, not by exceptions.
        ApiResponse<JsonObject> response = api(server.baseUrl()).getLoyaltyUserCard("token-1001").execute().body();
        assertTrue(response instanceof ApiSuccessResponse);
        JsonObject body = ((ApiSuccessResponse<JsonObject>) response).body;
        assertEquals("6001234567890", body.getAsJsonObject("data").getAsJsonObject("code").get("value").getAsString());
    }

    @Test
    public void serverErrorAndNoServerTakeTheirOwnResponses() throws Exception {
        ApiResponse<JsonObject> refused = api(server.baseUrl()).getLoyaltyUserCard("unknown-token").execute().body();
        assertTrue(refused instanceof ApiErrorResponse);
        assertEquals(401, ((ApiErrorResponse<?>) refused).code);
        assertEquals("Not authenticated", ((ApiErrorResponse<?>) refused).message);

        // The address is saved before stop so the last call targets a port with nothing listening;
        // that failure comes back as ApiFailResponse in body() rather than as an exception from
        // execute.
        String closed = server.baseUrl();
        server.stop();
        ApiResponse<JsonObject> failed = api(closed).getLoyaltyUserCard("token-1001").execute().body();
        assertTrue(failed instanceof ApiFailResponse);
    }
}
