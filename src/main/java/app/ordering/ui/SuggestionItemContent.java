package app.ordering.ui;

import androidx.compose.runtime.Composer;

import app.composebridge.ComposeBridge;
import com.torlarel.app.ordering.models.SuggestionsItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * Item content of the order screen's suggestions row (LazyRow built by app.carwash.ActionCallback
 * kind 13): for the item at the given index, one text with its subject, price and, when present,
 * fine print, one per line. Variant 0 is the only one used.
 */
public final class SuggestionItemContent implements Function4 {
    public final int variant;
    public final List items;

    public SuggestionItemContent(int variant, List items) {
        this.variant = variant;
        this.items = items;
    }

    @Override
    public final Object invoke(Object itemScope, Object index, Object composer, Object changed) {
        SuggestionsItem item = (SuggestionsItem) this.items.get(((Integer) index).intValue());
        StringBuilder text = new StringBuilder(item.getSubject()).append('\n').append(item.getPrice());
        if (item.getFinePrint() != null) {
            text.append('\n').append(item.getFinePrint());
        }
        // Every parameter but the text keeps its default (mask bits 1-16).
        ComposeBridge.text(text.toString(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                (Composer) composer, 0, 0, 0x1FFFE);
        return Unit.INSTANCE;
    }
}
