package composition;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Project class (not a Compose library class): rememberComposableLambda(key, tracked, block) under its shrunk name. */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    public static ComposableLambda composableLambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }

    /** rememberComposableLambda(key, tracked, block) as a ContentBuilder. */
    public static ContentBuilder rememberLambda(int key, Object block, Composer composer) {
        return new ContentBuilder(composableLambda(key, block, composer));
    }
}
