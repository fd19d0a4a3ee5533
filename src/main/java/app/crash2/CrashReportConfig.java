/*
 * Describes an incident report kind: its type, settings task and per-context report directory.
 */
package app.crash2;

import instabug.util.AttachmentUnmarkTask;

import android.content.Context;

import java.io.File;

public interface CrashReportConfig {

    public IncidentType getType();

    public AttachmentUnmarkTask getSettings();

    public File getReportDir(Context context);
}
