package instabug.util;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A text watcher that reacts only after the text changed: the before/on-change callbacks do
 * nothing, subclasses give afterTextChanged.
 */
public abstract class StoreLocatorLambda implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
