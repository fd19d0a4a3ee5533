package popup;

import androidx.compose.ui.window.PopupProperties;

import app.composebridge.SelectionValues;
import helpers.Boxed;

/**
 * A popup's properties as the selection handle builds them (Android's PopupProperties). The
 * desktop Compose popup has no secure policy and no system-gesture exclusion, so those two are
 * kept here but not passed on.
 */
public final class PopupOptions implements Boxed {
    public final boolean focusable;
    public final boolean dismissOnBackPress;
    public final boolean dismissOnClickOutside;
    public final SecurePolicy securePolicy;
    public final boolean excludeFromSystemGesture;
    public final boolean clippingEnabled;

    public PopupOptions(boolean focusable, boolean dismissOnBackPress, boolean dismissOnClickOutside, SecurePolicy securePolicy,
            boolean excludeFromSystemGesture, boolean clippingEnabled) {
        this.focusable = focusable;
        this.dismissOnBackPress = dismissOnBackPress;
        this.dismissOnClickOutside = dismissOnClickOutside;
        this.securePolicy = securePolicy;
        this.excludeFromSystemGesture = excludeFromSystemGesture;
        this.clippingEnabled = clippingEnabled;
    }

    @Override
    public Object real() {
        PopupProperties properties = SelectionValues.popupProperties(focusable, dismissOnBackPress, dismissOnClickOutside, clippingEnabled);
        return properties;
    }
}
