/*
 * An ordered locale list built from a copy of the given items, so later changes to the caller's
 * list do not show up here.
 */
package locale;

import java.util.ArrayList;
import java.util.List;

/** An ordered list of locales. */
public final class LocaleListCompat {
    public final List<LocaleItem> items;

    public LocaleListCompat(List<LocaleItem> items) {
        this.items = new ArrayList<>(items);
    }

    public int size() {
        return items.size();
    }

    public java.util.Locale get(int index) {
        return items.get(index).locale;
    }
}
