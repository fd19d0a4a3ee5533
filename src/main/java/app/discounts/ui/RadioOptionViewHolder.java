/*
 * Holds one option row of a MixedItemAdapter list and keeps the binding and owner for
 * OptionClickListener and RadioStateTarget. Its constructor prepares a state-dependent color list
 * and a fixed one for the row's radio button.
 */
package app.discounts.ui;

import android.content.res.ColorStateList;
import android.graphics.Color;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.bridge.MixedItemAdapter;
import app.core.AppRoutes;
import app.ui.binding.RowBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class RadioOptionViewHolder extends RecyclerView.ViewHolder {
    public final ColorStateList checkedColors;
    public final RowBinding binding;
    public final MixedItemAdapter owner;
    public final ColorStateList uncheckedColors;

    public RadioOptionViewHolder(MixedItemAdapter mixedItemAdapter, RowBinding rowBinding) {
        super((ConstraintLayout) rowBinding.root);
        this.owner = mixedItemAdapter;
        ConstraintLayout constraintLayoutRoot = (ConstraintLayout) rowBinding.root;
        this.binding = rowBinding;
        int[][] iArr = {new int[]{android.R.attr.state_checked}, new int[]{-16842912}};
        // Parsing AppRoutes.primaryColor throws IllegalArgumentException on an unparsable value,
        // which stops the holder from being built. The first state set gets that color and the
        // second gets a resource color.
        this.checkedColors = new ColorStateList(iArr, new int[]{Color.parseColor(AppRoutes.primaryColor), constraintLayoutRoot.getResources().getColor(2131099655)});
        // Both entries use the same color, so checking the button does not change this list.
        this.uncheckedColors = new ColorStateList(iArr, new int[]{-1, -1});
    }
}
