/*
 * Fills a store list row from the Place held by PlaceItemBinding: the address, the name, the
 * favorite toggle and the status text. executeBindings takes and clears dirtyFlags under the lock,
 * reads place, and walks from Place to Store to Status with a null check at each step. A null at
 * any level leaves the views that depend on it empty. Only bits 0 and 1 of dirtyFlags lead to view
 * writes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.torlarel.app.store.models.Place;
import com.torlarel.app.store.models.Status;
import com.torlarel.app.store.models.Store;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class PlaceItemBindingImpl extends PlaceItemBinding {
    /**
     * Maps fifteen view ids to the slots 6 through 20.
     */
    public static final SparseIntArray viewIndices = new SparseIntArray();
    /**
     * Starts at 0. executeBindings acts only when bit 0 or bit 1 is set.
     */
    public long dirtyFlags;

    static {
        viewIndices.put(2131362706, 6);
        viewIndices.put(2131363212, 7);
        viewIndices.put(2131362795, 8);
        viewIndices.put(2131362151, 9);
        viewIndices.put(2131362161, 10);
        viewIndices.put(2131362162, 11);
        viewIndices.put(2131363495, 12);
        viewIndices.put(2131362163, 13);
        viewIndices.put(2131362384, 14);
        viewIndices.put(2131363465, 15);
        viewIndices.put(2131362375, 16);
        viewIndices.put(2131362377, 17);
        viewIndices.put(2131363486, 18);
        viewIndices.put(2131363485, 19);
        viewIndices.put(2131363040, 20);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the field under the same lock that executeBindings uses when it clears it.
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long j2;
        Store store;
        String nameText;
        Status storeStatus;
        String statusText = null;
        String address;
        String str = null;
        synchronized (this) {
            // The snapshot and the clear happen under the lock, so a bit set during the pass
            // survives for the next one.
            j2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Place place = this.place;
        boolean isFavorite = false;
        // When neither bit 0 nor bit 1 is pending, nameText stays null and the write block below
        // is skipped.
        if ((j2 & 3L) != 0) {
            if (place != null) {
                store = place.getStore();
            } else {
                store = null;
            }
            if (store != null) {
                // Read only when store is non-null. Otherwise isFavorite keeps its false default
                // and the toggle is left unchecked.
                isFavorite = store.getUser_favorite();
                storeStatus = store.getStatus();
                address = store.getAddress();
                nameText = store.getName();
            } else {
                storeStatus = null;
                address = null;
                nameText = null;
            }
            if (storeStatus != null) {
                statusText = storeStatus.getText();
            }
            // str is the value the write step uses for the address. It stays null when no bit is
            // pending or store is null.
            str = address;
        } else {
            nameText = null;
        }
        if ((j2 & 3) != 0) {
            TextViewBindingAdapter.setText(this.addressText, str);
            TextViewBindingAdapter.setText(this.nameText, nameText);
            CompoundButton toggle = this.favoriteToggle;
            // Comparing first skips setChecked when the row already shows the right state.
            if (toggle.isChecked() != isFavorite) {
                toggle.setChecked(isFavorite);
            }
            // phoneLabel and statusSubtitle both receive the status text. It is null when place,
            // store or status is null.
            TextViewBindingAdapter.setText(this.phoneLabel, statusText);
            TextViewBindingAdapter.setText(this.statusSubtitle, statusText);
        }
    }

    public PlaceItemBindingImpl(View view, TextView address, TextView name, TextView distance, TextView hours, TextView phone, ToggleButton toggle, LinearLayout actionsLayout, RecyclerView photosList, TextView status, ShapeableImageView img, ImageView overlay, TextView phoneLabel, TextView statusSubtitle, View vTop, View vBottom, View vSide, TextView rating) {
        // Passes every view straight to PlaceItemBinding, which stores them in the same order.
        super(view, address, name, distance, hours, phone, toggle, actionsLayout, photosList, status, img, overlay, phoneLabel, statusSubtitle, vTop, vBottom, vSide, rating);
    }
}
