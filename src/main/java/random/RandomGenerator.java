/*
 * Base for random sources that hand out a java.util.Random instance.
 */
package random;

import java.util.Random;

public abstract class RandomGenerator extends RandomSource {
    public abstract Random getRandom();
}
