package popup;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.window.PopupProperties;
import androidx.compose.ui.window.Popup_skikoKt;

import app.composebridge.SelectionValues;
import helpers.Boxed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import selection.FrameContent;

/** Project class (not a Compose library class): Popup(positionProvider, onDismissRequest, properties, content) under its shrunk name. */
public final class Popups {
    private Popups() {
    }

    public static void popup(FrameContent positionProvider, Function0 onDismissRequest, PopupOptions properties, Function2 content, Composer composer,
            int changed, int defaults) {
        Popup_skikoKt.Popup(SelectionValues.popupPositionProvider(positionProvider::calculate), onDismissRequest,
                (PopupProperties) Boxed.real(properties), (Function2) Boxed.real(content), composer, changed,
                defaults | (onDismissRequest == null ? 2 : 0));
    }
}
