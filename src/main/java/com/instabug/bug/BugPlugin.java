package com.instabug.bug;

import app.wrapper.FeatureManager;
import app.wrapper.FeatureState;

import com.instabug.library.core.plugin.Plugin;
import com.instabug.library.core.plugin.d_2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.common.TaggedWorker;
import app.diagnostics2.TaskDispatcher;
import app.util.LocalizedStrings;
import app.wrapper.StringKey;
import com.instabug.bug.view.reporting.ReportingContainerActivity;
import invocation.InvocationListener;

import java.util.ArrayList;

/**
 * The SDK's bug-reporting module. It is on while "BUG_REPORTING" is; it remembers the last SDK
 * state event it was given (SdkEventHandler kind 5) and the last request meant for the screen
 * recording service (RecordingEventDispatcher).
 */
public class BugPlugin extends Plugin {
    public static volatile Object lastRecordingRequest;
    public volatile Object lastStateEvent;

    /**
     * Report a bug (app.common.TaggedWorker's prompt item, process 162), feedback (process 161)
     * and ask a question (app.diagnostics2.TaskDispatcher's prompt item, process 163), each told
     * the screenshot taken when the prompt opened; none while bug reporting is off.
     */
    @Override
    public ArrayList<d_2> getPromptOptions() {
        ArrayList<d_2> options = new ArrayList<>();
        final Context context = getAppContext();
        if (context == null || !isFeatureEnabled()) {
            return options;
        }
        options.add(option(0, 1, LocalizedStrings.getStringOrDefault(StringKey.REPORT_BUG, "Report a bug"),
                source -> new TaggedWorker(context, 0, null).w((Uri) source)));
        options.add(option(1, 2, LocalizedStrings.getStringOrDefault(StringKey.REPORT_FEEDBACK, "Suggest an improvement"),
                source -> {
                    // A new report with the screenshot, as the other two items start theirs.
                    app.util.BugReportStarter.d((Uri) source);
                    context.startActivity(new Intent(context, ReportingContainerActivity.class)
                        .putExtra("com.instabug.library.process", 161)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION));
                }));
        options.add(option(2, 3, LocalizedStrings.getStringOrDefault(StringKey.REPORT_QUESTION, "Ask a question"),
                source -> new TaskDispatcher(null, 0, context).w((Uri) source)));
        return options;
    }

    private static d_2 option(int kind, int position, String title, InvocationListener action) {
        d_2 option = new d_2();
        option.a = kind;
        option.d = position;
        option.g = position;
        option.b = title;
        option.f = action;
        return option;
    }

    private boolean followsSessions;

    /**
     * At the first session of the SDK on the device the welcome message shows (app.runner.TaskRunner
     * kind 19: in the stored welcome state, unless it is disabled or no invocation event is on).
     * A finished screen recording (its RecordingEvent on the SDK's bus) opens the bug form with its video;
     * its button goes and its service stops. A granted projection for a recording comes through
     * RecordingEventDispatcher (this module's handler, ScreenRecordingRequestHandler).
     */
    @Override
    public void init(Context context) {
        boolean first = getAppContext() == null;
        super.init(context);
        if (first) app.events.PrimaryHolder.getAltInstance().subscribe(event -> {
            if (event instanceof recording.RecordingEvent && ((recording.RecordingEvent) event).type == 1) {
                app.core2.TaskCallback.openVideoReport(((recording.RecordingEvent) event).uri);
                if (recordingButton != null) {
                    recordingButton.reset();
                    recordingButton = null;
                }
                wb.ScreenRecorder.a().b();
            }
        });
        video.recording.RecordingEventDispatcher.handlers.put("SendDataToRecordingService", new ScreenRecordingRequestHandler());
        if (followsSessions) {
            return;
        }
        followsSessions = true;
        app.notify.EventDispatcher.INSTANCE.register(event -> {
            if (event instanceof app.state.V3SessionDetails && getAppContext() != null
                    && bugsettings.BugSettings.isFirstRun(getAppContext())) {
                welcome.WelcomeMessageView welcome = new app.camera.CompositeHandler(0, false)::showWelcomeMessage;
                app.concurrent2.IoExecutor.execute(new app.runner.TaskRunner(19, welcome));
            }
        });
    }

    @Override
    public boolean isFeatureEnabled() {
        return FeatureManager.getInstance().getFeatureState("BUG_REPORTING") == FeatureState.ENABLED;
    }

    /** A core state event reached the plugin. */
    public static void b(BugPlugin plugin, Object event) {
        plugin.lastStateEvent = event;
    }

    /** The recording button, from a granted projection until its recording ends. */
    public static volatile app.clicks.ScreenRecordingController recordingButton;

    /**
     * Hands a request to the screen recording service: with the projection granted
     * (RequestPermissionActivity), the recording button follows the activities and shows on the
     * one resumed next; its tap starts the service.
     */
    public static void c(Object request) {
        lastRecordingRequest = request;
        if (recordingButton == null) {
            recordingButton = new app.clicks.ScreenRecordingController(recording.RecordingStateHolder.getInstance());
            recordingButton.subscribeToEvents();
        }
    }
}
