package util;

/**
 * A value registered under the Tagged key of a build-info builder (MultiTypeCallback.putHandler).
 */
public interface TaggedValue {
}
