/*
 * Holds two TextInputLayouts and a TextInputEditText built elsewhere, with the first layout
 * serving as the root.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class TextInputBinding implements ViewBinding {
    public final int variant;
    public final TextInputLayout emailLayout;
    public final TextInputLayout passwordLayout;
    public final TextInputEditText inputField;

    /**
     * Stores the views as given; the variant does not change which view is the root.
     */
    public TextInputBinding(TextInputLayout emailLayout, TextInputLayout passwordLayout, TextInputEditText inputField, int variant) {
        this.variant = variant;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.inputField = inputField;
    }
    
    @Override
    public final View getRoot() {
        // Every variant returns emailLayout, so passwordLayout and inputField are reached only
        // through their fields.
        switch (variant) {
            case 0:
                return emailLayout;
            default:
                return emailLayout;
        }
    }
}
