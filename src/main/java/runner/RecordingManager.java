package runner;

import android.content.Context;
import android.content.Intent;

import com.instabug.bug.internal.video.ScreenRecordingService;

import app.util.ErrorLogger;
import app.util.MediaProjectionState;
import app.wrapper.AppContextProvider;

/**
 * As used by its caller (screenshot2.ScreenshotSettings mode 4, auto screen recording turned
 * on): starts the automatic (not user-started) screen recording with the media projection result
 * the app already holds; without one, recording waits for the projection permission.
 */
public final class RecordingManager {
    private static final RecordingManager INSTANCE = new RecordingManager();

    private RecordingManager() {
    }

    public static RecordingManager getInstance() {
        return INSTANCE;
    }

    public static void startAutoRecording() {
        Context context = AppContextProvider.getContext();
        if (context == null) {
            return;
        }
        if (!MediaProjectionState.isMediaProjectionReady()) {
            ErrorLogger.logDebug("IBG-BR", "Auto screen recording waits for the media projection permission");
            return;
        }
        // -1 is Activity.RESULT_OK, sent with the held projection result (as the recording button does).
        ScreenRecordingService.b(context, new Intent(context, ScreenRecordingService.class)
                .putExtra("result-code", -1)
                .putExtra("is.manual.screen.recording", false)
                .putExtra("data", MediaProjectionState.projectionIntent));
    }
}
