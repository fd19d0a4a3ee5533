package app.anr2;

import app.functions.UnaryFunction;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

import text.StringUtils;

/**
 * Function object that calls StringUtils.isBlank. It throws on a null argument instead of treating
 * null as blank.
 */
public final class IsBlankFunction extends FunctionReferenceImpl implements UnaryFunction {
    public IsBlankFunction(int arity, Class owner, String name, String descriptor, int flags) {
        super(arity, owner, name, descriptor, flags);
    }

    public static final IsBlankFunction IS_BLANK = new IsBlankFunction(1, StringUtils.class, "isBlank", "isBlank(Ljava/lang/CharSequence;)Z", 1);

    @Override
    public final Object invoke(Object p0) {
        String p = (String) p0;
        Intrinsics.checkNotNullParameter(p, "p0");
        return StringUtils.isBlank(p);
    }
}
