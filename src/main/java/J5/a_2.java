package J5;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.ProductData;

/**
 * An event to log (shrunk name): its payload, priority and product.
 */
public final class a_2 {
    public final Object payload;
    public final Priority priority;
    public final ProductData product;

    public a_2(Object payload, Priority priority, ProductData product) {
        this.payload = payload;
        this.priority = priority;
        this.product = product;
    }
}
