package actions;

/**
 * As used by its caller (app.util.ApmConfigProvider): the screen loading feature's action
 * factory, of one kind (19); the feature holds it.
 */
public final class ScreenLoadingActionFactory {
    public final int kind;

    public ScreenLoadingActionFactory(int kind) {
        this.kind = kind;
    }
}
