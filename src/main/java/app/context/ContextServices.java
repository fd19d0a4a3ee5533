package app.context;

import android.content.Context;

import java.io.File;

import app.files.InstabugDirectories;
import app.support.SupportUtils;

/**
 * The SDK's directories that a context resolves (app.di.ContextServiceFactory): the primary is the
 * crashes directory, the secondary the sessions directory, both under the SDK's private directory.
 */
public final class ContextServices {
    private ContextServices() {
    }

    public static File createPrimary(Context context) {
        return SupportUtils.getCrashesDirectory(InstabugDirectories.getInstabugInternalDirectory(context));
    }

    public static File createSecondary(Context context) {
        return new File(InstabugDirectories.getInstabugInternalDirectory(context), "sessions");
    }
}
