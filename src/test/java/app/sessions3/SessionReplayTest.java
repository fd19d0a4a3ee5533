package app.sessions3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentCallbacks2;

import com.torlarel.app.StartApp;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.services2.ComponentRegistry;
import app.session2.ActivityLifecycleTracker;
import app.session2.SessionEventHandler;
import app.wrapper.FeatureManager;
import app.wrapper.FeatureState;
import server.SdkCoreHandlers;
import server.StandInServer;
import v3.V3Session;

/**
 * Session replay: with the stand-in's features turning session replay on, the v3 session
 * the start opens gets its replay metadata (session_replay_metadata, RUNNING) and its folder, and
 * the SDK's logs and the screenshots of the screens shown go to that folder; when the app goes to
 * background the session ends, the v3 sessions sync (their answer posts ReadyForSyncEvent on the
 * sync bus), and the replay uploads the session's logs to the stand-in's /sessions/:session_id/logs,
 * then its screenshots to /attachments.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionReplayTest {

    private static StandInServer early;
    private StandInServer server;

    /** The SDK fetches its features while the application is created: its server is up and named from the start. */
    @BeforeClass
    public static void serverAtProcessStart() throws Exception {
        early = new StandInServer(StandInServer.defaultDataFile());
        early.start(0);
        System.setProperty("instabug.baseUrl", early.baseUrl().replace("/v2/", ""));
    }

    @AfterClass
    public static void stopEarly() {
        early.stop();
    }

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    /** The home screen's screenshot is in the folder and logged; the splash's may come first (and the folder with it). */
    private static boolean homeShot(File logs, File shots) throws Exception {
        return logs.exists() && shots.list() != null && shots.list().length > 0
                && new String(Files.readAllBytes(logs.toPath()), StandardCharsets.UTF_8).contains("\"screen_name\":\"NavigationBaseActivity\"");
    }

    @Test
    public void aSessionsReplayIsRecordedAndUploadedAfterItSyncs() throws Exception {
        FeatureManager.getInstance().setState("INSTABUG", FeatureState.ENABLED);
        SessionEventHandler.currentSession = null;
        ActivityLifecycleTracker.resumedFirstTime = true;
        server = new StandInServer(StandInServer.defaultDataFile());
        Activity shown = StartApp.launch(server);
        assertTrue(shown instanceof com.torlarel.app.activity.NavigationBaseActivity);
        V3Session session = SessionEventHandler.currentSession;
        OrderedExecutor replay = (OrderedExecutor) ComponentRegistry.storageHolder.getValue();
        SessionMetadata row = null;
        File logs = new File(RuntimeEnvironment.getApplication().getFilesDir(), "instabug/session-replay/" + session.id + "/logs.txt");
        // The replay's executors write in the background: wait (up to 30 s on a loaded machine).
        File shots = new File(logs.getParentFile(), "screenshots");
        for (long end = System.currentTimeMillis() + 30_000; (row == null || !homeShot(logs, shots)) && System.currentTimeMillis() < end; ) {
            Thread.sleep(200);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            for (Object m : replay.metadataStore.getAllSessions()) {
                if (((SessionMetadata) m).uuid.equals(session.id)) {
                    row = (SessionMetadata) m;
                }
            }
        }
        assertNotNull("no replay metadata for the session", row);
        assertEquals("RUNNING", row.status);
        // The SDK's own logs go to the session's folder (session-replay/<session id>/logs.txt).
        assertTrue("no replay logs for the session", logs.exists()
                && new String(Files.readAllBytes(logs.toPath()), StandardCharsets.UTF_8).contains("\"log_type\":\"IBG_LOG\""));
        // The home screen's screenshot is kept in its folder, and logged (SCREENSHOT) with its screen.
        assertTrue("no replay screenshot of the home screen", homeShot(logs, shots));

        // The app goes to background: the session ends, the v3 sessions sync, and the replay uploads.
        SdkCoreHandlers.SESSION_UPLOADS.clear();
        android.app.Instrumentation instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(shown);
        instrumentation.callActivityOnStop(shown);
        RuntimeEnvironment.getApplication().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        long end = System.currentTimeMillis() + 30_000;
        while (SdkCoreHandlers.SESSION_UPLOADS.size() < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        // The server knows the session as <app token>-<partial id>-<start time>.
        String serverId = RuntimeEnvironment.getApplication().getString(com.torlarel.app.R.string.instabug_app_token)
                + "-" + row.partialId + "-" + row.startTime;
        assertTrue("no replay logs upload: " + SdkCoreHandlers.SESSION_UPLOADS,
                SdkCoreHandlers.SESSION_UPLOADS.stream().anyMatch(u -> u.startsWith("logs " + serverId + " ")));
        assertTrue("no replay screenshots upload: " + SdkCoreHandlers.SESSION_UPLOADS,
                SdkCoreHandlers.SESSION_UPLOADS.stream().anyMatch(u -> u.startsWith("attachments " + serverId + " ")));
    }
}
