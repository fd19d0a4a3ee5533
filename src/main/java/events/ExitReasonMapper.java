package events;

import app.cachekey.KeyProvider;
import app.functions.NullaryFunction;

/**
 * As used by its caller (app.diagnostics.ExitReasonDescriptor): the incident a recorded exit
 * reason stands for, the group of its event's key; its events are counted unless the mapper says
 * otherwise.
 */
public interface ExitReasonMapper extends KeyProvider {
    @Override
    default NullaryFunction getEnabledCheck() {
        return () -> Boolean.TRUE;
    }
}
