package composition;

import androidx.compose.runtime.internal.ComposableLambda;

import helpers.Boxed;
import kotlin.jvm.functions.Function2;

/** Project class (not a Compose library class): a remembered composable lambda (Composer, changed) under its shrunk type name. */
public final class ContentBuilder implements Function2, Boxed {
    public final ComposableLambda lambda;

    public ContentBuilder(ComposableLambda lambda) {
        this.lambda = lambda;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return lambda.invoke((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
    }

    @Override
    public Object real() {
        return lambda;
    }
}
