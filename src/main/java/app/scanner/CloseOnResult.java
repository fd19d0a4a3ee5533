/*
 * Result consumer that closes its target whenever an AudioKey arrives. Both kind branches behave
 * the same: the key is only null-checked, then close is called on the DateSetListener used as a
 * ClosableComponent.
 */
package app.scanner;

import app.audio.AudioKey;
import app.audio.ResultConsumer;
import app.ui.ClosableComponent;
import app.ui.DateSetListener;

import kotlin.jvm.internal.Intrinsics;

public final class CloseOnResult implements ResultConsumer {
    public final int kind;
    public final DateSetListener target;

    public CloseOnResult(DateSetListener target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(AudioKey audioKey) {
        switch (this.kind) {
            case 0: {
                ClosableComponent component = this.target;
                // A null key throws here, so close is not reached.
                Intrinsics.checkNotNullParameter(audioKey, "it");
                component.close();
                return;
            }
            default: {
                ClosableComponent component = this.target;
                Intrinsics.checkNotNullParameter(audioKey, "it");
                component.close();
                return;
            }
        }
    }
}
