package uitraces;

import app.runner.EmojiTypefaceHolder;

/**
 * As used by its caller (anr.TraceFeatureFactory.createProcessor): the queues of the UI traces
 * feature: the operation queue (its trace holder) and the validation queue, made on first use.
 */
public final class TraceExecutors {
    public static final EmojiTypefaceHolder operationHandler = new EmojiTypefaceHolder(5);

    private static EmojiTypefaceHolder validationHandler;

    private TraceExecutors() {
    }

    public static synchronized EmojiTypefaceHolder getValidationHandler() {
        if (validationHandler == null) {
            validationHandler = new EmojiTypefaceHolder(5);
        }
        return validationHandler;
    }
}
