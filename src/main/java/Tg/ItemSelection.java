package Tg;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Project class: a selection of item ids (app.lambda.DispatchLambda kind 9): c the
 * selected ids, b() the predicate that tells whether an item is selected, d() tells the listener
 * that the selection changed.
 */
public class ItemSelection {
    public final Set c = new LinkedHashSet();
    public Bj.c_2 predicate;
    public Runnable onChanged;

    public Bj.c_2 b() {
        return predicate;
    }

    public void d() {
        if (onChanged != null) {
            onChanged.run();
        }
    }
}
