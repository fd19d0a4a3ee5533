/*
 * Forwards a PermissionRequest to BugPlugin.c only when a handler is registered under
 * "SendDataToRecordingService". Any exception is logged under "IBG-Core" and not rethrown.
 */
package video.recording;

import com.instabug.bug.BugPlugin;

import java.util.HashMap;

import errors.ErrorLog;

public abstract class RecordingEventDispatcher {
    public static final HashMap handlers = new HashMap();

    public static final void dispatch(PermissionRequest request) {
        if ((com.instabug.bug.ScreenRecordingRequestHandler) handlers.get("SendDataToRecordingService") != null) {
            try {
                BugPlugin.c(request);
            } catch (Exception e) {
                ErrorLog.append(e, new StringBuilder("Something went wrong while post event "), "IBG-Core");
            }
        }
    }
}
