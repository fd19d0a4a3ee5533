/*
 * Returns the Random stored for the calling thread.
 */
package random;

import kotlin.jvm.internal.Intrinsics;

import app.tasks.LocalValues;

import java.util.Random;

public final class ThreadLocalRandomGenerator extends RandomGenerator {
    public final LocalValues threadLocal = new LocalValues(1);

    @Override // random.RandomGenerator
    public final Random getRandom() {
        Object obj = this.threadLocal.get();
        // Throws when the thread-local value is null instead of returning it.
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        return (Random) obj;
    }
}
