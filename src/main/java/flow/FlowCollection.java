package flow;

import java.util.Iterator;
import java.util.List;

/** As used by its caller (app.ixdador.MilaTiaController): the values a FlowPair maps. */
public final class FlowCollection implements Iterable {
    public final List values;

    public FlowCollection(List values) {
        this.values = values;
    }

    @Override
    public Iterator iterator() {
        return values.iterator();
    }
}
