package callbacks;

import events.ExitReasonMapper;

/**
 * As used by its caller (app.diagnostics.ExitReasonDescriptor): kind 17, the incident of an app
 * the user ended (ApplicationExitInfo.REASON_USER_REQUESTED: force stop, or removed from recents).
 */
public final class VariantCallback implements ExitReasonMapper {
    public final int kind;

    public VariantCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public String getGroup() {
        return "termination";
    }
}
