package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding of the store-address section included in the redeem screens (layout
 * redeem_store_section): its root and the address line.
 */
public final class DetailSectionBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView addressText;

    public DetailSectionBinding(LinearLayout root, TextView addressText) {
        this.root = root;
        this.addressText = addressText;
    }

    /** Binds an included section; its address text must be present. */
    public static DetailSectionBinding bind(View view) {
        int id = com.torlarel.app.R.id.redeemStoreAddress;
        TextView addressText = (TextView) ViewBindings.findChildViewById(view, id);
        if (addressText != null) {
            return new DetailSectionBinding((LinearLayout) view, addressText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
