// Stand-in for Compose UI's AndroidViewBinding composable (androidx.compose.ui:ui-viewbinding,
// Android only; Maven Central serves the desktop Compose build here, which cannot host Android
// views). It inflates the binding once through the factory with the composition's LocalContext,
// keeps it in the composition, applies the update block after each composition and lays out an
// empty box with the modifier; the views themselves are not attached or drawn.
package androidx.compose.ui.viewinterop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.viewbinding.ViewBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class AndroidViewBindingKt {
    private AndroidViewBindingKt() {
    }

    /** defaults: bit 1 set = modifier not given, bit 2 set = update not given. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewBinding> void AndroidViewBinding(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends T> factory,
            Modifier modifier, Function1<? super T, Unit> update, Composer composer, int changed, int defaults) {
        if ((defaults & 2) != 0 || modifier == null) {
            modifier = Modifier.Companion;
        }
        if ((defaults & 4) != 0) {
            update = null;
        }
        composer.startReplaceGroup(-1607469335);
        Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            FrameLayout parent = new FrameLayout(context);
            remembered = factory.invoke(LayoutInflater.from(context), parent, Boolean.FALSE);
            composer.updateRememberedValue(remembered);
        }
        composer.endReplaceGroup();
        final T binding = (T) remembered;
        BoxKt.Box(modifier, composer, 0);
        if (update != null) {
            final Function1<? super T, Unit> block = update;
            EffectsKt.SideEffect(() -> {
                block.invoke(binding);
                return Unit.INSTANCE;
            }, composer, 0);
        }
    }
}
