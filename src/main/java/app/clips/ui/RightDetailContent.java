/*
 * Restart block for three composables: when invoked with a composer, it calls the composable
 * chosen by kind, using the captured subject, handler and changed flags. Kind 0 runs
 * LifecycleEffects.OnLifecycleEvent for a lifecycle owner and a ClipsLifecycleObserver. Kind 1
 * runs PlayerEffects.PlayerListener for an ExoPlayer and a PlayerEventListener. Any other kind
 * runs OrderComponents.RightSection for a Right with an ActionCallback. subject and handler must
 * match the kind, since each is cast without checking.
 */
package app.clips.ui;

import kotlin.jvm.internal.Intrinsics;
import app.clips.ui2.LifecycleEffects;
import app.clips.ui2.PlayerEffects;
import app.functions.BinaryFunction;
import kotlin.Function;
import kotlin.Unit;
import androidx.media3.exoplayer.ExoPlayer;
import app.carwash.ActionCallback;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.util.OrderComponents;

import com.torlarel.app.ordering.models.Right;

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
                // Bit 1 is set on the captured flags and the result goes through
                // updateChangedFlags; every branch does the same, while the changed value given at
                // invoke time only has to be a non-null Integer.
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                LifecycleEffects.OnLifecycleEvent((androidx.lifecycle.LifecycleOwner) subject, observer, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                ExoPlayer player = (ExoPlayer) subject;
                Intrinsics.checkNotNullParameter(player, "$player");
                PlayerEffects.PlayerListener(player, (PlayerEventListener) this.handler, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                Right right = (Right) subject;
                Intrinsics.checkNotNullParameter(right, "$right");
                OrderComponents.RightSection(right, (ActionCallback) this.handler, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
