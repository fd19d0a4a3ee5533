package wb;

import android.content.Context;
import android.content.Intent;

import com.instabug.bug.internal.video.ScreenRecordingService;

import app.wrapper.AppContextProvider;

/**
 * The screen recorder (from app.login2.ScheduledTask kind 11): a() the
 * shared recorder, b() stops the recording service.
 */
public class ScreenRecorder {
    private static final ScreenRecorder INSTANCE = new ScreenRecorder();

    public static ScreenRecorder a() {
        return INSTANCE;
    }

    public void b() {
        Context context = AppContextProvider.getContext();
        if (context != null) {
            context.stopService(new Intent(context, ScreenRecordingService.class));
        }
    }
}
