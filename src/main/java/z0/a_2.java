package z0;

import java.util.AbstractList;

/**
 * A list view of a vector (shrunk name of Compose's MutableVector.asMutableList(); from
 * app.tasks2.LambdaTask kind 9): a is the vector it reads.
 */
public final class a_2 extends AbstractList<Object> {
    public final d_2 a;

    public a_2(d_2 vector) {
        this.a = vector;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= a.c) {
            throw new IndexOutOfBoundsException("Index " + index + ", size " + a.c);
        }
        return a.a[index];
    }

    @Override
    public int size() {
        return a.c;
    }
}
