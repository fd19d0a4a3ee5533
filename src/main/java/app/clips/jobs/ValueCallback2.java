/*
 * Single-argument callback with two modes set by the constructor. Built with a Holder, invoke
 * ignores its argument and marks the holder failed. Built without arguments, invoke unboxes its
 * argument as a Boolean into the flag of the FlagHolder in value, skipping that step when value is
 * null. Both modes return VoidResult.INSTANCE.
 */
package app.clips.jobs;

import app.functions.UnaryFunction;

import flags.FlagHolder;

import results.VoidResult;

import tasks.Holder;

public final class ValueCallback2
        implements UnaryFunction {

    public Object value;

    public final int kind;

    public ValueCallback2(Holder holder) {
        this.kind = 0;
        this.value = holder;
    }

    /**
     * Leaves value null, so the flag is set only once a FlagHolder is assigned to the public value
     * field.
     */
    public ValueCallback2() {
        this.kind = 1;
    }

    @Override
    public Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((Holder) value).failed = true;
                return VoidResult.INSTANCE;
            default:
                boolean isDeniedWithNeverAskAgainCheck = ((Boolean) obj).booleanValue();
                FlagHolder holder = (FlagHolder) this.value;
                if (holder != null) {
                    holder.flag = isDeniedWithNeverAskAgainCheck;
                }
                return VoidResult.INSTANCE;
        }
    }
}
