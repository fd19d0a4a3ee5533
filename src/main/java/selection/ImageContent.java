/*
 * Popup content composable for a selection handle. invoke either skips when Compose reports
 * nothing changed, or emits the handle icon with a visibility check that reads the handle position
 * afresh on each evaluation.
 */
package selection;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.ViewConfiguration;

import app.geometry.Offsets;
import app.util.ImageComposablesKt;
import functions.NoArgFunction;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The content of a selection handle's popup: the handle icon (ImageComposablesKt.frame), shown
 * while the handle position is known. minTouchTargetSize is the packed DpSize the caller passes
 * (always unspecified here).
 */
public final class ImageContent implements Function2 {
    public final ViewConfiguration viewConfiguration;
    public final long minTouchTargetSize;
    public final boolean pointsLeft;
    public final Modifier modifier;
    public final DensityProvider provider;

    public ImageContent(ViewConfiguration viewConfiguration, long minTouchTargetSize, boolean pointsLeft, Modifier modifier,
            DensityProvider provider) {
        this.viewConfiguration = viewConfiguration;
        this.minTouchTargetSize = minTouchTargetSize;
        this.pointsLeft = pointsLeft;
        this.modifier = modifier;
        this.provider = provider;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Low two bits equal to 2 mean the parameters are unchanged. Together with a skipping
        // composer, the whole group is skipped and nothing is emitted.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // The check is a function rather than a value, so frame re-reads the provider's position
        // whenever it evaluates it. A NaN in either coordinate (an unspecified offset) hides the
        // handle.
        NoArgFunction visible = () -> {
            long position = provider.position();
            return Boolean.valueOf(!Float.isNaN(Offsets.getX(position)) && !Float.isNaN(Offsets.getY(position)));
        };
        // Passing 0 as the changed flags marks every argument as uncertain, so frame compares them
        // itself.
        ImageComposablesKt.frame(modifier, visible, pointsLeft, composer, 0);
        return Unit.INSTANCE;
    }
}
