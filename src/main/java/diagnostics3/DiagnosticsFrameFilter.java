/*
 * Predicate over stack frames: it returns Boolean true when a StackTraceElement's class name lacks
 * "IBGDiagnostics", so the shared INSTANCE can drop diagnostics frames in a Kotlin sequence
 * filter.
 */
package diagnostics3;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import app.functions.UnaryFunction;

/**
 * Filters stack trace elements associated with diagnostics frames.
 */
public final class DiagnosticsFrameFilter extends Lambda implements UnaryFunction {
    /**
     * Arity 1 matches the single-argument invoke.
     */
    public static final DiagnosticsFrameFilter INSTANCE = new DiagnosticsFrameFilter(1);

    public DiagnosticsFrameFilter(int arity) {
        super(arity);
    }

    @Override // app.functions.UnaryFunction
    public final Object invoke(Object it) {
        StackTraceElement it2 = (StackTraceElement) it;
        Intrinsics.checkNotNullParameter(it2, "it");
        String className = it2.getClassName();
        Intrinsics.checkNotNullExpressionValue(className, "it.className");
        // The match is case-sensitive: "x.IBGDiagnosticsImpl" gives false, while
        // "x.ibgdiagnostics" gives true.
        return Boolean.valueOf(!StringsKt.contains(className, "IBGDiagnostics", false));
    }
}
