package modifiertasks;

import app.telemetry.Report;
import modifiers.ReportModifier;
import reportcontext.ReportContext;

/**
 * Runs one modifier over a report: kind 2 hands it the report's data, kind 3 its attachments
 * (both through ReportContext.Hook when the context holds one).
 */
public final class ModifierTask implements Runnable {
    public final ReportModifier modifier;
    public final ReportContext context;
    public final Report report;
    public final int kind;

    public ModifierTask(ReportModifier modifier, ReportContext context, Report report, int kind) {
        this.modifier = modifier;
        this.context = context;
        this.report = report;
        this.kind = kind;
    }

    @Override
    public void run() {
        ReportContext.Hook hook = this.context != null ? this.context.hook : null;
        if (hook == null) {
            return;
        }
        if (this.kind == 2) {
            hook.modifyData(this.modifier, this.report);
        } else {
            hook.modifyAttachments(this.modifier, this.report);
        }
    }
}
