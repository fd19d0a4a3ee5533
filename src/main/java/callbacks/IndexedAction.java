package callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click handlers that capture nothing, chosen by kind. Kind 5 is the order screen's suggestions
 * header link, which has no action of its own: the click is accepted and nothing happens.
 */
public final class IndexedAction implements Function0 {
    public final int kind;

    public IndexedAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
