package app.anr2;

import app.functions.UnaryFunction;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.text.StringsKt;

/**
 * Function object that calls StringsKt.isBlank. It throws on a null argument instead of treating
 * null as blank.
 */
public final class IsBlankFunction extends FunctionReferenceImpl implements UnaryFunction {
    public IsBlankFunction(int arity, Class owner, String name, String descriptor, int flags) {
        super(arity, owner, name, descriptor, flags);
    }

    public static final IsBlankFunction IS_BLANK = new IsBlankFunction(1, StringsKt.class, "isBlank", "isBlank(Ljava/lang/CharSequence;)Z", 1);

    @Override
    public final Object invoke(Object p0) {
        String p = (String) p0;
        Intrinsics.checkNotNullParameter(p, "p0");
        return StringsKt.isBlank(p);
    }
}
