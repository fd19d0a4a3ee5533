package app.cache.model;

/** As used by its caller (app.functions2.FieldSelector kind 2): a key whose value may be missing. */
public final class AudioKey {
    public Object value;
}
