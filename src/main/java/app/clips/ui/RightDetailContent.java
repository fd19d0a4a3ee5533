package app.clips.ui;

import kotlin.jvm.internal.Intrinsics;
import app.clips.ui2.LifecycleEffects;
import app.clips.ui2.PlayerOverlay;
import app.functions.BinaryFunction;
import app.lang.Function;
import kotlin.Unit;
import app.media.PlayerView;
import app.ordering.OrderActionHandler;
import app.runtime.ChangedFlags;
import app.runtime.Composer;
import app.util.OrderComponents;

import com.torlarel.app.ordering.models.Right;

/**
 * A single class serves three recomposition callbacks. The kind field selects which composable is
 * called again with the captured subject and handler.
 */
public final class RightDetailContent implements BinaryFunction {

    public final int kind;
    public final int changed;
    public final Object subject;
    public final Function handler;

    public RightDetailContent(Object subject, Function handler, int changed, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.handler = handler;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Each kind recomposes a different composable with the captured arguments.
        switch (kind) {
            case 0: {
                ClipsLifecycleObserver observer = (ClipsLifecycleObserver) this.handler;
                // Setting bit 1 on the captured changed flags forces the composable to recompose
                // instead of skipping.
                int flags = ChangedFlags.update(changed | 1);
                LifecycleEffects.observeLifecycleEvents((androidx.lifecycle.x_2) subject, observer, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                PlayerView player = (PlayerView) subject;
                Intrinsics.checkNotNullParameter(player, "$player");
                PlayerOverlay.observePlayer(player, (PlayerEventListener) this.handler, composer, ChangedFlags.update(changed | 1));
                return Unit.INSTANCE;
            }
            // Any kind other than 0 or 1 is treated as a Right detail. An unexpected kind fails
            // with a ClassCastException on the subject.
            default: {
                Right right = (Right) subject;
                Intrinsics.checkNotNullParameter(right, "$right");
                OrderComponents.rightDetail(right, (OrderActionHandler) this.handler, composer, ChangedFlags.update(changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
