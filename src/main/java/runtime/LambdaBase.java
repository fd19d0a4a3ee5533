package runtime;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Base of the bound function references merged by kind (Kotlin's FunctionReferenceImpl, with the
 * shrunk argument order: arity, flags, owner, receiver, name, signature); receiver is the bound
 * object.
 */
public abstract class LambdaBase extends FunctionReferenceImpl {
    public LambdaBase(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
