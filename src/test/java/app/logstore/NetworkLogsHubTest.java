package app.logstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.torlarel.app.StartApp;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.wrapper.AppLaunchIdHolder;
import server.StandInServer;

/**
 * Logs: the SDK's start makes this launch's data hub (files/instabug/hubs/data-hub/<launch
 * id>, with ibg-logs and network-logs), and the app's requests through the SDK's interceptor are
 * stored as network log lines in the network logs store's batch files.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkLogsHubTest {

    @Test
    public void theAppsRequestsAreStoredInTheLaunchsNetworkLogs() throws Exception {
        StandInServer server = new StandInServer(StandInServer.defaultDataFile());
        // The server stays up until the logs are counted: a request it took but never answered
        // (stopped) would have no complete log.
        StartApp.launch(server);
        File launch = new File(RuntimeEnvironment.getApplication().getFilesDir(),
                "instabug/hubs/data-hub/" + AppLaunchIdHolder.appLaunchId.getValue());
        assertTrue(new File(launch, "ibg-logs").isDirectory());
        List<JSONObject> logs = new ArrayList<>();
        long end = System.currentTimeMillis() + 30_000;
        while (logs.size() < server.received.size() && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            logs.clear();
            File[] batches = new File(launch, "network-logs").listFiles();
            for (File batch : batches == null ? new File[0] : batches) {
                for (String line : Files.readAllLines(batch.toPath(), StandardCharsets.UTF_8)) {
                    logs.add(new JSONObject(line));
                }
            }
        }
        server.stop();
        assertEquals(server.received.size(), logs.size());
        JSONObject me = null;
        for (JSONObject log : logs) {
            if (log.getString("u").endsWith("/v2/users/me")) {
                me = log;
            }
        }
        assertNotNull("no network log of GET /v2/users/me in " + logs, me);
        assertEquals("get", me.getString("m"));
        assertEquals(200, me.getInt("sc"));
        assertTrue(me.getLong("dmus") >= 0);
    }
}
