/*
 * Turns an OS exit reason code into a PrefixedKey event tagged "captured" and "os", choosing the
 * mapper from the code.
 */
package app.diagnostics;

import actions.VariantAction;

import app.functions.UnaryFunction;

import callbacks.VariantCallback;

import app.cachekey.PrefixedKey;
import events.ExitReasonMapper;

import handlers.VariantHandler;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.FunctionReferenceImpl;

import tasks.VariantTask;

/**
 * Maps an OS exit reason code to a calibration diagnostic event.
 */
public final class ExitReasonDescriptor extends FunctionReferenceImpl implements UnaryFunction {
    /**
     * Shared singleton. The arity of 1 and the reflection strings describe a constructor reference
     * to PrefixedKey, while invoke builds the object directly.
     */
    public static final ExitReasonDescriptor INSTANCE = new ExitReasonDescriptor(1, 0, PrefixedKey.class, CallableReference.NO_RECEIVER, "<init>", "<init>(ILcom/instabug/commons/diagnostics/event/CalibrationDiagnosticEvent$OSExitReasonMapper;)V");

    @Override
    public final Object invoke(Object obj) {
        int exitReason = ((Number) obj).intValue();
        ExitReasonMapper mapper;

        // Only codes 4, 5, 6 and 10 get dedicated mappers, and any other code falls to the
        // default. For example, 6 yields VariantHandler(17), and 7 yields VariantAction(4).
        switch (exitReason) {
            case 4:
                mapper = new VariantHandler(26);
                break;
            case 5:
                mapper = new VariantTask(3);
                break;
            case 6:
                mapper = new VariantHandler(17);
                break;
            case 10:
                mapper = new VariantCallback(17);
                break;
            default:
                mapper = new VariantAction(4);
        }

        return new PrefixedKey(mapper, "captured", "os");
    }

    /**
     * Reorders the arguments: the receiver goes before the owner class and the flags go last,
     * which is the order the Kotlin superclass constructor takes.
     */
    public ExitReasonDescriptor(int n, int n2, Class type, Object obj, String string, String string2) {
        super(n, obj, type, string, string2, n2);
    }
}
