/*
 * Wraps a Kotlin Sequence as a java.util.Iterator by taking one iterator from it when built and
 * forwarding hasNext and next to it.
 */
package sequences;

import java.util.Iterator;

import kotlin.sequences.Sequence;

/** Walks a composed sequence's items once. */
public final class ComposedFlowIterator implements Iterator {
    private final Iterator items;

    public ComposedFlowIterator(Sequence flow) {
        // Taken once at construction, so every later call continues the same pass and never
        // restarts the sequence.
        this.items = flow.iterator();
    }

    @Override
    public boolean hasNext() {
        return items.hasNext();
    }

    @Override
    public Object next() {
        return items.next();
    }
}
