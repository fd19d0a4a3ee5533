/*
 * Creates the shared random sources once, when the class loads.
 */
package random;

import app.random.ThreadLocalRandomProvider;

import platform.SdkVersion;

public abstract class RandomSource {
    public static final SerializableRandomSource serializable;
    public static final RandomGenerator instance;

    static {
        SerializableRandomSource serializableRandomSource = new SerializableRandomSource();
        serializable = serializableRandomSource;
        // Below SDK 34 the thread-local generator is used.
        Integer sdkVersion = SdkVersion.value;
        // A missing version also selects ThreadLocalRandomProvider: 33 gives
        // ThreadLocalRandomGenerator, while 34 or null gives the provider.
        if (sdkVersion == null || sdkVersion.intValue() >= 34) {
            instance = new ThreadLocalRandomProvider();
        } else {
            instance = new ThreadLocalRandomGenerator();
        }
    }
}
