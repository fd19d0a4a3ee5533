/*
 * Supplies the calling thread's ThreadLocalRandom as the provider's Random, so each thread draws
 * from its own generator.
 */
package app.random;

import randombase.RandomProviderBase;

import j$.util.concurrent.ThreadLocalRandom;

import java.util.Random;

public final class ThreadLocalRandomProvider extends RandomProviderBase
{
    @Override
    public final Random getRandom() {
        ThreadLocalRandom random = ThreadLocalRandom.current();
        return random;
    }
}
