/*
 * Describes one app termination incident for crash reporting. It holds settings from metadata, a
 * numeric id, an attachment list, and mutable fields filled in later, such as the state file URI,
 * session id and token. Its type is always Termination, and its report directory comes from the
 * type name and the id. Equality and hashing use only metadata and id, so changing the mutable
 * fields never changes an instance's identity.
 */
package app.termination;

import kotlin.jvm.internal.Intrinsics;

import app.crash2.CrashReportConfig;
import app.crash2.IncidentType;

import app.nav.dispatch.AttachmentList;

import app.telemetry.Report;

import android.content.Context;
import android.net.Uri;

import instabug.util.AttachmentUnmarkTask;
import instabug.util.FileLocator;

import java.io.File;

public final class Termination implements CrashReportConfig {
    public final AttachmentUnmarkTask metadata;
    public final long id;
    public Uri stateFileUri;
    public final AttachmentList eventLog;
    public Report stateSource;
    public String sessionId;
    public int retryCount;
    public final IncidentType type;
    public String token;

    public Termination(AttachmentUnmarkTask metadata, long id) {
        this.metadata = metadata;
        this.id = id;
        this.eventLog = new AttachmentList();
        this.retryCount = 1;
        this.type = IncidentType.Termination;
    }

    @Override
    public final IncidentType getType() {
        return this.type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Termination)) {
            return false;
        }
        Termination termination = (Termination) obj;
        return Intrinsics.areEqual(this.metadata, termination.metadata) && this.id == termination.id;
    }

    @Override
    public final AttachmentUnmarkTask getSettings() {
        return this.metadata;
    }

    @Override
    public final File getReportDir(Context context) {
        Intrinsics.checkNotNullParameter(context, "ctx");
        IncidentType type = this.type;
        // The directory is keyed by type name and id, so for id 42 FileLocator receives
        // "Termination" and "42".
        return FileLocator.getIncidentDir(context, type.name(), String.valueOf(this.id));
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.id) + (this.metadata.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Termination(metadata=" + this.metadata + ", id=" + this.id + ')';
    }
}
