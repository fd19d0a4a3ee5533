// Stand-in for Compose UI's AndroidView composable (androidx.compose.ui:ui, Android build only;
// Maven Central serves the desktop build here, which cannot host Android views). It creates the
// view once through the factory with the composition's LocalContext, keeps it in the composition,
// applies the update block after each composition and lays out an empty box with the modifier;
// the view itself is not attached or drawn.
package androidx.compose.ui.viewinterop;

import android.content.Context;
import android.view.View;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AndroidView_androidKt {
    private AndroidView_androidKt() {
    }

    /** defaults: bit 1 set = modifier not given, bit 2 set = update not given. */
    @SuppressWarnings("unchecked")
    public static <T extends View> void AndroidView(Function1<? super Context, ? extends T> factory, Modifier modifier,
            Function1<? super T, Unit> update, Composer composer, int changed, int defaults) {
        if ((defaults & 2) != 0 || modifier == null) {
            modifier = Modifier.Companion;
        }
        if ((defaults & 4) != 0) {
            update = null;
        }
        composer.startReplaceGroup(-1783766393);
        Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = factory.invoke(context);
            composer.updateRememberedValue(remembered);
        }
        composer.endReplaceGroup();
        final T view = (T) remembered;
        BoxKt.Box(modifier, composer, 0);
        if (update != null) {
            final Function1<? super T, Unit> block = update;
            EffectsKt.SideEffect(() -> {
                block.invoke(view);
                return Unit.INSTANCE;
            }, composer, 0);
        }
    }
}
