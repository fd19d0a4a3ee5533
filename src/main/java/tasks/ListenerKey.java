package tasks;

/** As used by its callers (app.features.TaggedHolder): the key a listener registration is removed by. */
public interface ListenerKey {
}
