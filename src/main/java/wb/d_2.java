package wb;

import android.content.Context;
import android.content.Intent;

import com.instabug.bug.internal.video.ScreenRecordingService;

import app.wrapper.AppContextProvider;

/**
 * The screen recorder (shrunk name, from app.login2.ScheduledTask kind 11): a() the
 * shared recorder, b() stops the recording service.
 */
public class d_2 {
    private static final d_2 INSTANCE = new d_2();

    public static d_2 a() {
        return INSTANCE;
    }

    public void b() {
        Context context = AppContextProvider.getContext();
        if (context != null) {
            context.stopService(new Intent(context, ScreenRecordingService.class));
        }
    }
}
