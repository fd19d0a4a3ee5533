/*
 * Builds a new LruCache with argument 5 on every invoke; the shared static instance has arity 0
 * and takes no arguments.
 */
package app.functions2;

import app.util2.LruCache;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReportStateFactory extends Lambda implements Function0 {
    public static final ReportStateFactory instance = new ReportStateFactory(0);

    @Override
    public final Object invoke() {
        return new LruCache(5);
    }

    public ReportStateFactory(int arity) {
        super(arity);
    }
}
