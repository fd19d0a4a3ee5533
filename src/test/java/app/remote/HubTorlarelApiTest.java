/*
 * Calls TorlarelApi.getUserHeader through a plain Retrofit client with Gson conversion and no
 * custom call adapter, so results come back as raw Response objects. An OkHttp interceptor adds
 * the X-Auth-Token header to each request. A known token gets a 200 with the user's header data,
 * while an unknown one gets a 401 and no body.
 */
package app.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.torlarel.app.model.BaseResponse2;
import com.torlarel.app.model.HeaderBaseData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.OkHttpClient;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import server.StandInServer;

/** The app's own TorlarelApi interface against the stand-in server: the user's header, and a refused token. */
@RunWith(RobolectricTestRunner.class)
public class HubTorlarelApiTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer(StandInServer.defaultDataFile());
        server.start(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private TorlarelApi api(String token) {
        // The interceptor copies each outgoing request with the header set; header() replaces any
        // value already present, so every call carries exactly this token.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(
                chain.request().newBuilder().header("X-Auth-Token", token).build())).build();
        // The client is bound to this test's server address, so a new one is built for each token.
        return new Retrofit.Builder().client(client).baseUrl(server.baseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(TorlarelApi.class);
    }

    @Test
    public void signedInUserGetsTheirHeader() throws Exception {
        Response<BaseResponse2<HeaderBaseData>> response = api("token-1001").getUserHeader("40.0", "-75.0").execute();
        assertEquals(200, response.code());
        assertEquals("Hi, Jordan", response.body().getData().getHeaderData().getTitle());
        // The message count arrives as a string, so it is compared with "0", not with the number
        // 0.
        assertEquals("0", response.body().getData().getMessageCount());
    }

    @Test
    public void unknownTokenIsRefused() throws Exception {
        Response<BaseResponse2<HeaderBaseData>> response = api("no-such-token").getUserHeader("40.0", "-75.0").execute();
        assertEquals(401, response.code());
        // Retrofit leaves body() null for a non-2xx response and keeps the error content in
        // errorBody(), so the null body here follows from the 401.
        assertNull(response.body());
    }
}
