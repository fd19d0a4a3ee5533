package selection;

import functions.OneArgFunction;
import kotlin.Unit;

/**
 * The semantics of a selection handle (which handle, where, which way it points). Compose keeps
 * the handle's semantics key (SelectionHandleInfoKey) internal, so nothing is added to the
 * receiver; the handle keeps the semantics node the caller merges it into.
 */
public final class PointerContent implements OneArgFunction {
    public final DensityProvider provider;
    public final boolean isStartHandle;
    public final boolean pointsLeft;

    public PointerContent(DensityProvider provider, boolean isStartHandle, boolean pointsLeft) {
        this.provider = provider;
        this.isStartHandle = isStartHandle;
        this.pointsLeft = pointsLeft;
    }

    @Override
    public Object invoke(Object semanticsReceiver) {
        return Unit.INSTANCE;
    }
}
