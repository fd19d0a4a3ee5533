package z0;

import java.util.AbstractList;

/**
 * A list view of a vector (Compose's MutableVector.asMutableList(); from
 * app.tasks2.LambdaTask kind 9): a is the vector it reads.
 */
public final class MutableVectorList extends AbstractList<Object> {
    public final d_2 a;

    public MutableVectorList(d_2 vector) {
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
