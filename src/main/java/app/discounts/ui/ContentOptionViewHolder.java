/*
 * Holds one option row of an OptionAdapter list. It keeps the row binding and the owning adapter
 * so OptionClickListener and RadioStateTarget can reach the row's radio button, and it builds two
 * color lists for that button when constructed.
 */
package app.discounts.ui;

import android.content.res.ColorStateList;
import android.graphics.Color;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.AppRoutes;
import app.list2.OptionAdapter;
import app.ui.binding.RowBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ContentOptionViewHolder extends RecyclerView.ViewHolder {
    public final ColorStateList checkedColors;
    public final RowBinding binding;
    public final OptionAdapter owner;
    public final ColorStateList uncheckedColors;

    public ContentOptionViewHolder(OptionAdapter optionAdapter, RowBinding rowBinding) {
        super((ConstraintLayout) rowBinding.root);
        this.owner = optionAdapter;
        ConstraintLayout constraintLayoutRoot = (ConstraintLayout) rowBinding.root;
        this.binding = rowBinding;
        int[][] iArr = {new int[]{android.R.attr.state_checked}, new int[]{-16842912}};
        // Color.parseColor throws IllegalArgumentException if AppRoutes.primaryColor cannot be
        // parsed, so a bad value fails holder creation. The first state set gets the primary color
        // and the second gets a resource color.
        this.checkedColors = new ColorStateList(iArr, new int[]{Color.parseColor(AppRoutes.primaryColor), constraintLayoutRoot.getResources().getColor(2131099655)});
        // Both entries share one color, so this list looks the same whether or not the button is
        // checked.
        this.uncheckedColors = new ColorStateList(iArr, new int[]{-1, -1});
    }
}
