package J5;

import com.google.android.datatransport.Priority;

/**
 * An event to log (shrunk name): its payload, priority and product.
 */
public final class a_2 {
    public final Object payload;
    public final Priority priority;
    public final b_2 product;

    public a_2(Object payload, Priority priority, b_2 product) {
        this.payload = payload;
        this.priority = priority;
        this.product = product;
    }
}
