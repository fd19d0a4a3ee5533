package j$.util.concurrent;

import java.util.Random;

/**
 * java.util.concurrent.ThreadLocalRandom as the desugared code reaches it (the desugar library's j$
 * name): a Random whose bits come from the calling thread's java.util.concurrent.ThreadLocalRandom.
 */
public final class ThreadLocalRandom extends Random {
    private static final ThreadLocalRandom instance = new ThreadLocalRandom();

    private ThreadLocalRandom() {
    }

    public static ThreadLocalRandom current() {
        return instance;
    }

    @Override
    protected int next(int bits) {
        return java.util.concurrent.ThreadLocalRandom.current().nextInt() >>> (32 - bits);
    }
}
