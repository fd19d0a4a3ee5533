package z0;

import java.util.Arrays;

/**
 * A growable array of items (shrunk name of a mutable vector, from
 * app.login2.ScheduledTask kind 14, which reads a (the backing array) and c (the size) and clears
 * it with i()). Callers elsewhere: c(item) adds, o() tells whether it holds items.
 */
public class d_2 {
    public Object[] a;
    public int c;

    public d_2() {
        this(new Object[16]);
    }

    public d_2(Object[] items) {
        this.a = items;
        this.c = 0;
    }

    /** Adds an item at the end. */
    public void c(Object item) {
        if (c == a.length) {
            a = Arrays.copyOf(a, Math.max(16, a.length * 2));
        }
        a[c++] = item;
    }

    /** Whether the vector holds any item. */
    public boolean o() {
        return c != 0;
    }

    /** Removes every item. */
    public void i() {
        Arrays.fill(a, 0, c, null);
        c = 0;
    }

    /** Whether the vector holds no item. */
    public boolean n() {
        return c == 0;
    }

    /** Removes the item at index and returns it; later items move down one place. */
    public Object q(int index) {
        Object removed = a[index];
        System.arraycopy(a, index + 1, a, index, c - index - 1);
        a[--c] = null;
        return removed;
    }
}
