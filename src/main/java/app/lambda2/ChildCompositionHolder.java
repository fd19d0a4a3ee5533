package app.lambda2;

/**
 * A holder of a child composition (from app.chat.sync.LambdaDispatcher kind 29, whose dispose
 * handle disposes it): composition is the composition it set up (null once disposed).
 */
public final class ChildCompositionHolder {
    public androidx.compose.runtime.Composition composition;

    public void dispose() {
        if (composition != null) {
            composition.dispose();
            composition = null;
        }
    }
}
