package reportcontext;

import android.content.Context;

import app.telemetry.Report;
import modifiers.ReportModifier;

/**
 * What report modifiers work in: the app context and the hook that applies a modifier.
 */
public final class ReportContext {
    /** Applies a modifier to a report. */
    public interface Hook {
        void modifyData(ReportModifier modifier, Report report);

        void modifyAttachments(ReportModifier modifier, Report report);
    }

    public final Context context;
    public final Hook hook;

    public ReportContext(Context context, Hook hook) {
        this.context = context;
        this.hook = hook;
    }
}
