/*
 * Checks that the SDK's own log lines from an app launch are written to disk. After the launch,
 * the test polls the launch's data-hub/<launch id>/ibg-logs directory for up to 30 s and parses
 * every line of every batch file as JSON. It looks for a debug-level "[Hub] Inserting log in
 * Network logs" entry with a positive date. It also checks that no line logs an insertion into the
 * IBG logs store itself.
 */
package app.logging;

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
 * Logs: the SDK's own logs (InstabugLog) made while the app runs from its start are
 * stored as lines of this launch's IBG logs (data-hub/<launch id>/ibg-logs batches).
 */
@RunWith(RobolectricTestRunner.class)
public class IbgLogsHubTest {

    @Test
    public void theSdksLogsAreStoredInTheLaunchsIbgLogs() throws Exception {
        StandInServer server = new StandInServer(StandInServer.defaultDataFile());
        try {
            StartApp.launch(server);
        } finally {
            server.stop();
        }
        // The launch id is read after the launch so the path names this launch's directory.
        File ibgLogs = new File(RuntimeEnvironment.getApplication().getFilesDir(),
                "instabug/hubs/data-hub/" + AppLaunchIdHolder.appLaunchId.getValue() + "/ibg-logs");
        List<JSONObject> logs = new ArrayList<>();
        JSONObject hub = null;
        long end = System.currentTimeMillis() + 30_000;
        while (hub == null && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            // Every pass re-reads all batches from the start, so the list is emptied first to
            // avoid counting lines twice.
            logs.clear();
            File[] batches = ibgLogs.listFiles();
            // File.listFiles returns null while the directory does not exist yet, and that case is
            // treated as no batches.
            for (File batch : batches == null ? new File[0] : batches) {
                for (String line : Files.readAllLines(batch.toPath(), StandardCharsets.UTF_8)) {
                    JSONObject log = new JSONObject(line);
                    logs.add(log);
                    if (log.getString("log_message").startsWith("[Hub] Inserting log in Network logs")) {
                        hub = log;
                    }
                }
            }
        }
        assertTrue("no SDK log of a network log insertion in " + logs, hub != null);
        assertTrue(hub.getString("log_message_level").equals("debug"));
        assertTrue(hub.getLong("log_message_date") > 0);
        // Only the lines read in the last pass are checked here.
        for (JSONObject log : logs) {
            assertTrue("the IBG store's own insertion was stored: " + log,
                    !log.getString("log_message").startsWith("[Hub] Inserting log in IBG logs"));
        }
    }
}
