package handlers;

import events.ExitReasonMapper;

/**
 * As used by its caller (app.diagnostics.ExitReasonDescriptor): the incident of a recorded exit,
 * by kind: 26 a crash (ApplicationExitInfo.REASON_CRASH), 17 an ANR (REASON_ANR).
 */
public final class VariantHandler implements ExitReasonMapper {
    public final int kind;

    public VariantHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public String getGroup() {
        return kind == 26 ? "crash" : "anr";
    }
}
