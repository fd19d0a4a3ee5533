/*
 * Single-argument functions that each do one of three things, chosen by their kind code. They
 * return the UI hangs handler or the session from an ApmSessionComponents, or report whether an
 * AudioKey holds a null value. The three static instances fix kinds 0, 1 and 2.
 */
package app.functions2;

import app.cache.model.AudioKey;
import app.monitor.ApmSessionComponents;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FieldSelector extends Lambda implements Function1 {
    public static final FieldSelector uiHangsHandlerSelector = new FieldSelector(1, 0);
    public static final FieldSelector sessionSelector = new FieldSelector(1, 1);
    public static final FieldSelector nullCheck = new FieldSelector(1, 2);

    // Chooses what invoke returns: 0 the UI hangs handler, 1 the session, otherwise whether the value is null.
    public final int kind;

    public FieldSelector(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                ApmSessionComponents it = (ApmSessionComponents) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                return it.uiHangsHandler;
            case 1:
                ApmSessionComponents it2 = (ApmSessionComponents) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                return it2.session;
            // Every kind other than 0 and 1 lands here, so the argument must be an AudioKey, and
            // the result is a boxed Boolean.
            default:
                AudioKey it3 = (AudioKey) obj;
                Intrinsics.checkNotNullParameter(it3, "it");
                return it3.value == null;
        }
    }
}
