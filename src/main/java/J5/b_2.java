package J5;

import com.google.android.datatransport.ProductData;

/**
 * The product an event is logged for (shrunk name).
 */
public final class b_2 {
    public final ProductData data;

    public b_2(Integer productId) {
        this.data = ProductData.withProductId(productId);
    }
}
