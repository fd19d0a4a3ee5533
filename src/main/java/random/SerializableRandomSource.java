/*
 * Adds only Serializable to RandomSource, which keeps one instance.
 */
package random;

import java.io.Serializable;

public final class SerializableRandomSource extends RandomSource implements Serializable {
}
