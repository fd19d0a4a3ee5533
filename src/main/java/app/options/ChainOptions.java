package app.options;

/**
 * How a chained bus (app.chain.ChainedTransformer) compares events: transform gives the key that
 * must change for an event to pass. DEFAULT keys each event by itself.
 */
public class ChainOptions {
    public static final ChainOptions DEFAULT = new ChainOptions();

    public Object transform(Object event) {
        return event;
    }
}
