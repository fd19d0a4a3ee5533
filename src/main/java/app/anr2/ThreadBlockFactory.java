/*
 * Function object that builds a ThreadBlock from its string argument, shared through FACTORY.
 */
package app.anr2;

import app.functions.UnaryFunction;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ThreadBlockFactory extends FunctionReferenceImpl implements UnaryFunction {
    public static final ThreadBlockFactory FACTORY = new ThreadBlockFactory(1, ThreadBlock.class, "<init>", "<init>(Ljava/lang/String;)V", 0);

    public ThreadBlockFactory(int arity, Class owner, String name, String
            descriptor, int flags) {
        super(arity, owner, name, descriptor, flags);
    }

    @Override
    public final Object invoke(Object p0) {
        // A null argument throws here, before it reaches the ThreadBlock constructor.
        Intrinsics.checkNotNullParameter((String) p0, "p0");
        return new ThreadBlock((String) p0);
    }
}
