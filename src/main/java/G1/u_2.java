package G1;

import android.content.Context;

/** Project class (shrunk name of Compose's ViewFactoryHolder): a holder made from a view factory. */
public class u_2 extends AndroidViewHolder {
    public u_2(Context context) {
        super(context);
    }
}
