package G1;

import android.content.Context;

/** Project class (as Compose's ViewFactoryHolder): a holder made from a view factory. */
public class ViewFactoryHolder extends AndroidViewHolder {
    public ViewFactoryHolder(Context context) {
        super(context);
    }
}
