package randombase;

import random.RandomGenerator;

/** Kotlin's AbstractPlatformRandom under a second shrunk name: the project's copy of it is random.RandomGenerator. */
public abstract class RandomProviderBase extends RandomGenerator {
}
