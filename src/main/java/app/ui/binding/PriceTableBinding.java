/*
 * Fills a price-table card that has a title, a subtitle and a detail text view. It reads no model,
 * so every pass writes the same values: null text in all three views, each view's resolved default
 * color, hidden subtitle and detail views, and a transparent root background. The constructor maps
 * views into an eight-slot array, hands three TextViews to ThreeTextBinding and asks for the
 * initial pass. executeBindings acts only when bit 0 or bit 1 is pending.
 */
package app.ui.binding;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class PriceTableBinding extends ThreeTextBinding {
    /**
     * Maps four view ids to slots 4 through 7, which the constructor casts to LinearLayout.
     */
    public static final SparseIntArray viewIndices = new SparseIntArray();
    /**
     * Holds pending bits. The constructor leaves only bit 1 set, and executeBindings clears the
     * field at the start of each pass.
     */
    public long dirtyFlags;
    /**
     * Kept as a field because executeBindings sets its background.
     */
    public final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = viewIndices;
        sparseIntArray.put(2131362759, 4);
        sparseIntArray.put(2131363024, 5);
        sparseIntArray.put(2131362760, 6);
        sparseIntArray.put(2131363023, 7);
    }
    public PriceTableBinding(View view) {
        this(view, mapBindings(view, 8));
    }
    private PriceTableBinding(View view, Object[] objArr) {
        // Slot 1 becomes titleText, slot 3 subtitleText and slot 2 detailText, following
        // ThreeTextBinding's order of title, subtitle, detail.
        super(view, (TextView) objArr[1], (TextView) objArr[3], (TextView) objArr[2]);
        this.dirtyFlags = -1;
        // These rows are cast but not stored. The cast still throws ClassCastException if the
        // layout puts another view type in these slots.
        LinearLayout detailContainer = (LinearLayout) objArr[4];
        LinearLayout subtitleContainer = (LinearLayout) objArr[6];
        LinearLayout subtitleRow = (LinearLayout) objArr[7];
        LinearLayout detailRow = (LinearLayout) objArr[5];
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        view.setTag(2131362114, this);
        // Replaces the -1 set above with 2, the initial-bind bit, before the pass is requested.
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // The snapshot and the clear happen under the lock, like the other bindings.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int subtitleColor = 0;
        long changed = flags & 3L;
        int titleColor;
        int backgroundColor;
        int detailVisibility;
        int subtitleVisibility;
        // No value is bound to this layout, so every expression resolves to null.
        if (changed != 0L) {
            titleColor = androidx.databinding.ViewDataBinding.resolveColor(this.titleText);
            backgroundColor = Color.TRANSPARENT;
            if (changed != 0L) {
                // Each branch bit takes the null side of the same choice in FeedPricesBinding:
                // 0x40, 0x100, 4 and 0x10.
                flags |= 0x40L;
            }
            if ((flags & 3L) != 0L) {
                flags |= 0x100L;
            }
            if ((flags & 3L) != 0L) {
                flags |= 4L;
            }
            if ((flags & 3L) != 0L) {
                flags |= 0x10L;
            }
            // 8 is View.GONE, so the subtitle and detail views are hidden on every pass that
            // writes.
            detailVisibility = 8;
            subtitleVisibility = 8;
        } else {
            titleColor = 0;
            backgroundColor = 0;
            detailVisibility = 0;
            subtitleVisibility = 0;
        }
        if ((8L & flags) != 0L) {
            Color.parseColor(null);
        }
        if ((0x200L & flags) != 0L) {
            Color.parseColor(null);
        }
        long changedAfter = flags & 3L;
        int detailColor;
        // No bound color exists, so each text color comes from ViewDataBinding.resolveColor of its own view.
        if (changedAfter != 0L) {
            detailColor = androidx.databinding.ViewDataBinding.resolveColor(this.detailText);
            subtitleColor = androidx.databinding.ViewDataBinding.resolveColor(this.subtitleText);
        } else {
            detailColor = 0;
        }
        if (changedAfter != 0L) {
            // A ColorDrawable with color 0 makes the root background transparent.
            this.rootLayout.setBackground(new ColorDrawable(backgroundColor));
            TextViewBindingAdapter.setText(this.titleText, null);
            this.titleText.setTextColor(titleColor);
            TextViewBindingAdapter.setText(this.subtitleText, null);
            this.subtitleText.setTextColor(subtitleColor);
            this.subtitleText.setVisibility(subtitleVisibility);
            TextViewBindingAdapter.setText(this.detailText, null);
            this.detailText.setTextColor(detailColor);
            this.detailText.setVisibility(detailVisibility);
        }
    }

    /**
     * Eight slots: 0 for the root, 1 to 3 for the text views, and 4 to 7 for the rows listed in
     * viewIndices.
     */
    private static Object[] mapBindings(View view, int size) {
        SparseIntArray sparseIntArray = viewIndices;
        Object[] objArr = new Object[size];
        androidx.databinding.ViewDataBinding.mapBindings(view, objArr, sparseIntArray, true);
        return objArr;
    }
}
