package tasks;

import app.functions.NullaryFunction;

import com.torlarel.app.activity.ModalCallback;

import kotlin.Unit;

/**
 * A piece of work queued on the navigation activity until it is started, by kind: 4 refreshes
 * the discount screen after a gated modal (target: the ModalCallback).
 */
public final class QueuedAction implements NullaryFunction {
    public final int kind;
    public final Object target;

    public QueuedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 4:
                ((ModalCallback) this.target).state.owner.activity.refreshDiscountFragment();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("No queued action of kind " + this.kind);
        }
    }
}
