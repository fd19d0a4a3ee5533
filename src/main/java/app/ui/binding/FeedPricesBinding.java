/*
 * Puts one Prices value onto a price card: a title and its color, a badge background, and the
 * first two type entries, each with its own text, color and visibility. bindPrices stores the
 * value, then notifies observers and asks for a rebind. The constructor asks for the initial pass.
 * executeBindings takes a snapshot of the pending bits, computes every value from the snapshot and
 * the current prices field, and writes all views in one block. The object lock guards dirtyFlags,
 * which is the only state shared between the setters, hasPendingBindings and executeBindings.
 */
package app.ui.binding;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torlarel.app.feed.model.Prices;
import com.torlarel.app.feed.model.Types;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds one Prices value onto the price card. Pending work is kept as bits in dirtyFlags and
 * applied in executeBindings(). Bit 1 is the initial bind and bit 0 is a new Prices value.
 */
public final class FeedPricesBinding extends FeedCardHolder {
    /**
     * Keys are view ids and values are slots in the array that mapBindings fills. These two
     * entries fill slots 5 and 6, which the constructor casts to LinearLayout.
     */
    public static final SparseIntArray viewIndices = new SparseIntArray();
    /**
     * Only bits 0 and 1 are ever written to this field. executeBindings ORs its branch bits, 4
     * through 0x200, into a local copy and never back into the field.
     */
    public long dirtyFlags;

    static {
        viewIndices.put(2131363024, 5);
        viewIndices.put(2131363023, 6);
    }

    public FeedPricesBinding(View view) {
        // Seven slots, numbered 0 to 6. Slot 0 is cast to the root ConstraintLayout, and slots 5
        // and 6 come from viewIndices.
        this(view, mapBindings(view, 7));
    }
    private FeedPricesBinding(View view, Object[] objArr) {
        super(view, (FrameLayout) objArr[1], (LinearLayout) objArr[6], (LinearLayout) objArr[5], (TextView) objArr[2], (TextView) objArr[4], (TextView) objArr[3]);
        // Later in this constructor the value is replaced by 2, so after construction only the
        // initial-bind bit is pending.
        this.dirtyFlags = -1;
        // Clears each mapped view's tag now that mapBindings has placed the view in the array.
        this.badgeContainer.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        // Stores this binding on the root view under this tag key, so code that holds only the
        // view can get back to the binding.
        view.setTag(2131362114, this);
        // Bit 1 requests the initial bind, bit 0 marks a new Prices value.
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        // requestRebind defers executeBindings. If bindPrices runs before the pass, that first
        // pass already sees the value.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the field under the same lock that the writers use, so a bit set by bindPrices on
        // another thread is seen here.
        synchronized (this) {
            // Work is pending while any dirty bit is set, including the branch bits OR-ed in
            // during executeBindings().
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long flags;
        // The snapshot and the clear happen under the lock. A bindPrices call that arrives during
        // this pass sets bit 0 again and causes another pass, so the new value is not lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The field is read after the snapshot, so any value stored before its bit was set is
        // visible here.
        Prices prices = this.prices;
        // Non-zero when the initial bind (2), a new value (1) or both are pending. When it is
        // zero, every view is left as it was.
        long changed = flags & 3L;
        int titleColor;
        boolean hasSecondColor;
        boolean hasFirstColor;
        String firstType;
        int firstVisibility;
        int backgroundColor;
        String firstTextColor;
        String secondTextColor;
        int secondVisibility;
        String title;
        String secondType;
        if (changed != 0L) {
            String textColor;
            List<Types> types;
            String backgroundColorText;
            if (prices != null) {
                textColor = prices.getTextColor();
                types = prices.getTypes();
                backgroundColorText = prices.getBackgroundColor();
                title = prices.getTitle();
            } else {
                title = null;
                textColor = null;
                types = null;
                backgroundColorText = null;
            }
            // A null text color falls back to the title view's resolved color. A string goes
            // through Color.parseColor, so "#FF0000" gives 0xFFFF0000, and an unparsable string
            // throws IllegalArgumentException.
            titleColor = textColor != null ? Color.parseColor(textColor) : androidx.databinding.ViewDataBinding.resolveColor(this.titleText);
            // With no color string the badge gets color 0, which is fully transparent.
            backgroundColor = backgroundColorText != null ? Color.parseColor(backgroundColorText) : 0;
            Types secondEntry;
            Types firstEntry;
            // Only the first two entries are used. An empty list leaves both null, and a one-entry
            // list fills only firstEntry. For example, with size 1, firstEntry is types.get(0) and
            // the second row is hidden.
            if (types != null) {
                secondEntry = types.size() > 1 ? types.get(1) : null;
                firstEntry = types.size() > 0 ? types.get(0) : null;
            } else {
                firstEntry = null;
                secondEntry = null;
            }
            if (secondEntry != null) {
                secondType = secondEntry.getType();
                secondTextColor = secondEntry.getTextColor();
            } else {
                secondTextColor = null;
                secondType = null;
            }
            if (firstEntry != null) {
                firstTextColor = firstEntry.getTextColor();
                firstType = firstEntry.getType();
            } else {
                firstType = null;
                firstTextColor = null;
            }
            boolean hasSecondType = secondType != null;
            hasSecondColor = secondTextColor != null;
            hasFirstColor = firstTextColor != null;
            boolean hasFirstType = firstType != null;
            if (changed != 0L) {
                // The bits record which side each choice took: 0x40/0x80, 0x100/0x200, 4/8 and
                // 0x10/0x20. Only 8 and 0x200 are read again below.
                flags |= hasSecondType ? 128L : 64L;
            }
            if ((flags & 3L) != 0L) {
                if (hasSecondColor) {
                    flags |= 0x200L;
                } else {
                    flags |= 0x100L;
                }
            }
            if ((flags & 3L) != 0L) {
                if (hasFirstColor) {
                    flags |= 8L;
                } else {
                    flags |= 4L;
                }
            }
            if ((flags & 3L) != 0L) {
                flags |= hasFirstType ? 32L : 16L;
            }
            // 0 is View.VISIBLE and 8 is View.GONE, so an entry without a type hides its text view
            // instead of showing it empty.
            firstVisibility = hasFirstType ? 0 : 8;
            secondVisibility = hasSecondType ? 0 : 8;
        } else {
            secondType = null;
            titleColor = 0;
            title = null;
            firstTextColor = null;
            firstType = null;
            secondTextColor = null;
            hasSecondColor = false;
            hasFirstColor = false;
            firstVisibility = 0;
            backgroundColor = 0;
            secondVisibility = 0;
        }
        // Bit 8 is set above only when firstTextColor is non-null, and bit 0x200 only when
        // secondTextColor is. Each parse therefore gets a string that was already checked.
        int firstColorValue = (8L & flags) != 0L ? Color.parseColor(firstTextColor) : 0;
        int secondColorValue = (flags & 0x200L) != 0L ? Color.parseColor(secondTextColor) : 0;
        long changedAfter = flags & 3L;
        int firstColor;
        int secondColor;
        if (changedAfter != 0L) {
            // An entry without its own color falls back to ViewDataBinding.resolveColor of the view that shows it.
            firstColor = hasFirstColor ? firstColorValue : androidx.databinding.ViewDataBinding.resolveColor(this.valueText);
            secondColor = hasSecondColor ? secondColorValue : androidx.databinding.ViewDataBinding.resolveColor(this.subtitleText);
        } else {
            firstColor = 0;
            secondColor = 0;
        }
        // All nine view writes happen together. A pass with neither bit 0 nor bit 1 changes
        // nothing on screen.
        if (changedAfter != 0L) {
            this.badgeContainer.setBackground(new ColorDrawable(backgroundColor));
            TextViewBindingAdapter.setText(this.titleText, title);
            this.titleText.setTextColor(titleColor);
            TextViewBindingAdapter.setText(this.subtitleText, secondType);
            this.subtitleText.setTextColor(secondColor);
            this.subtitleText.setVisibility(secondVisibility);
            TextViewBindingAdapter.setText(this.valueText, firstType);
            this.valueText.setTextColor(firstColor);
            this.valueText.setVisibility(firstVisibility);
        }
    }
    /**
     * size must be one more than the highest slot used. Here that slot is 6, so the size is 7.
     */
    private static Object[] mapBindings(View view, int size) {
        SparseIntArray sparseIntArray = viewIndices;
        Object[] objArr = new Object[size];
        androidx.databinding.ViewDataBinding.mapBindings(view, objArr, sparseIntArray, true);
        return objArr;
    }

    @Override
    public final void bindPrices(@Nullable Prices prices) {
        // The field is assigned before the dirty bit is set, so the next executeBindings() sees the new value.
        this.prices = prices;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // notifyChange tells observers of this binding that its properties changed. requestRebind
        // then schedules executeBindings, which clears bit 0.
        notifyChange();
        requestRebind();
    }
}
