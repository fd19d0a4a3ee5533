/*
 * Keeps the holder's dataToSend map in step with what the user types into a Field's input. Only
 * onTextChanged acts; the before and after callbacks return at once for every type. Types 0 and
 * any other value except 1 store the raw text under the field name. Type 1 treats the text as an
 * option label: it stores the matching option's value, may save it as state through the holder,
 * and removes the entry when no label matches. A field with a null name never touches the map.
 */
package app.discounts.feed;

import android.text.Editable;
import android.text.TextWatcher;

import com.torlarel.app.dialog.Content;
import com.torlarel.app.dialog.Field;
import com.torlarel.app.dialog.InputOption;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FieldTextWatcher implements TextWatcher {
    public final Field field;
    public final DiscountsFeedViewHolder holder;
    public final int type;

    /**
     * The type is fixed at construction and chooses the branch in onTextChanged.
     */
    public FieldTextWatcher(int searchType, Field field, DiscountsFeedViewHolder discountsFeedViewHolder) {
        this.type = searchType;
        this.field = field;
        this.holder = discountsFeedViewHolder;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        switch (this.type) {
            default:
                return;
            case 1:
                return;
            case 2:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (this.type) {
            default:
                return;
            case 1:
                return;
            case 2:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        List<InputOption> inputOptions;
        switch(this.type) {
            case 0:
                // Each keystroke overwrites the entry, so the map always holds the latest full
                // text, e.g. typing "ab" leaves the entry set to "ab".
                if (this.field.getName() != null) {
                    this.holder.getDataToSend().put(this.field.getName(), String.valueOf(s));
                    break;
                }
                break;
            // With options labelled "Small" (value "S") and "Large" (value "L"), typing "Small"
            // stores "S", while "Smal" removes the entry.
            case 1:
                if (this.field.getName() != null) {
                    Content content = this.field.getContent();
                    InputOption inputOption = null;
                    // Store the value of the input option whose label matches the typed text
                    if (content != null && (inputOptions = content.getInputOptions()) != null) {
                        // The first option whose label equals the text wins, so duplicate labels
                        // resolve to the earlier option.
                        Iterator iterator = ((Iterable) inputOptions).iterator();
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            // The match is exact and case-sensitive: "small" does not match
                            // "Small".
                            if (Intrinsics.areEqual(((InputOption) next).getLabel(), String.valueOf(s))) {
                                inputOption = (InputOption) next;
                                break;
                            }
                        }
                    }
                    // With no matching option, the field's value is removed and no state is saved.
                    if (inputOption == null) {
                        this.holder.getDataToSend().remove(this.field.getName());
                        break;
                    }
                    this.holder.getDataToSend().put(this.field.getName(), String.valueOf(inputOption != null ? inputOption.getValue() : null));
                    Content content2 = this.field.getContent();
                    // State is saved only when saveState is exactly TRUE; a null content or null
                    // flag skips it.
                    if (content2 != null ? Intrinsics.areEqual(content2.getSaveState(), Boolean.TRUE) : false) {
                        DiscountsFeedViewHolder discountsFeedViewHolder = this.holder;
                        Content content3 = this.field.getContent();
                        Object obj = null;
                        if (inputOption != null) {
                            obj = inputOption.getValue();
                        }
                        // The saved value is the same option value just put into dataToSend.
                        discountsFeedViewHolder.saveState(content3, String.valueOf(obj));
                        break;
                    }
                }
                break;
            // Any type other than 0 or 1 stores the raw text, the same as type 0.
            default:
                if (this.field.getName() != null) {
                    this.holder.getDataToSend().put(this.field.getName(), String.valueOf(s));
                    break;
                }
                break;
        }
    }
}
