package util;

import app.functions.NullaryFunction;
import app.util.LazyFactory;

import instabug.util.SafeLazy;

/** The crash module's lazy holders (core.features.Features): hands on to app.util.LazyFactory. */
public final class FeedbackSubmitListener {
    private FeedbackSubmitListener() {
    }

    public static SafeLazy lazyOf(NullaryFunction initializer) {
        return LazyFactory.lazy(initializer);
    }
}
