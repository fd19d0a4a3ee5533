package callbacks;

/**
 * Whether the remote configuration has turned the feature off.
 */
public interface AnrCallback {
    boolean isDisabledByConfig();
}
