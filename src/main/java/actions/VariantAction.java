package actions;

import app.cachekey.AlwaysDisabledCheck;
import app.functions.NullaryFunction;
import events.ExitReasonMapper;

/**
 * As used by its caller (app.diagnostics.ExitReasonDescriptor): kind 4, any other recorded exit
 * reason; no incident of the SDK's stands for it, so its events are never counted
 * (app.cachekey.AlwaysDisabledCheck).
 */
public final class VariantAction implements ExitReasonMapper {
    public final int kind;

    public VariantAction(int kind) {
        this.kind = kind;
    }

    @Override
    public String getGroup() {
        return "other";
    }

    @Override
    public NullaryFunction getEnabledCheck() {
        return AlwaysDisabledCheck.INSTANCE;
    }
}
