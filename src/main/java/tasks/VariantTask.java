package tasks;

import events.ExitReasonMapper;

/**
 * As used by its caller (app.diagnostics.ExitReasonDescriptor): kind 3, the incident of a
 * native crash (ApplicationExitInfo.REASON_CRASH_NATIVE).
 */
public final class VariantTask implements ExitReasonMapper {
    public final int kind;

    public VariantTask(int kind) {
        this.kind = kind;
    }

    @Override
    public String getGroup() {
        return "ndk_crash";
    }
}
