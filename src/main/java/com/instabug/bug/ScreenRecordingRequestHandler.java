package com.instabug.bug;

/**
 * The bug-reporting module's handler of screen recording requests: registered by
 * BugPlugin under "SendDataToRecordingService" in video.recording.RecordingEventDispatcher's
 * handlers, which then hands a granted projection to BugPlugin.c.
 */
public final class ScreenRecordingRequestHandler {
}
