/*
 * Builds a Termination for an id and a session id, and writes side files when the inputs allow.
 * With both a context and a report, the report's state is written to an "app_termination_state"
 * file in the incident directory and its URI is stored. With both a file and a context, a visual
 * steps file is created there. If that returns a path, the file is added to the attachment list
 * with its encryption flag.
 */
package app.termination;

import kotlin.jvm.internal.Intrinsics;

import app.telemetry.Report;
import app.telemetry.ReproStepType;

import app.util.MetadataFactory;

import android.content.Context;
import android.net.Uri;

import instabug.util.AttachmentUnmarkTask;
import instabug.util.FileLocator;

import java.io.File;

import app.log.FileLogWriter;

public final class TerminationFactory {
    public static Termination create(Context context, long id, String str, Report report, File file) {
        AttachmentUnmarkTask metadata = MetadataFactory.create();
        Termination termination = new Termination(metadata, id);
        Uri uri;
        if (context != null && report != null) {
            File stateFile = files.AnrFileHelper.resolveFile(termination.getReportDir(context), "app_termination_state");
            uri = (Uri) new FileLogWriter(stateFile, report.getState(), 0).transform(context);
            Intrinsics.checkNotNullExpressionValue(uri, "getIncidentStateFile(sav\u2026 .execute()\n            }");
        } else {
            uri = null;
        }
        // Assigned even when it is null, so a missing context or report leaves stateFileUri null.
        termination.stateFileUri = uri;
        if (file != null && context != null) {
            lang.Pair pair = files.AnrFileHelper.createVisualStepsFile(context, String.valueOf(id), termination.getReportDir(context), file);
            String path = (String) pair.first;
            boolean encrypted = (Boolean) pair.second;
            if (path != null) {
                Uri attachmentUri = Uri.parse(path);
                ReproStepType stepType = ReproStepType.VISUAL_USER_STEPS;
                Intrinsics.checkNotNullParameter(stepType, "type");
                termination.eventLog.addAttachment(attachmentUri, stepType, encrypted);
            }
        }
        termination.sessionId = str;
        return termination;
    }
}
