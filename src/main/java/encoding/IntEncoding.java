package encoding;

import app.size.Dimensions;

/**
 * Whether a capture feature (screenshots) is on, in general and for given output dimensions.
 */
public interface IntEncoding {
    boolean isEnabled();

    boolean isEnabledFor(Dimensions dimensions);
}
