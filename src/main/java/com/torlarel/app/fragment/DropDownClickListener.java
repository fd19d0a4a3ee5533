/*
 * Opens a dropdown in a discount item binding when clicked. Index 0 uses the binding's progressBar
 * field, 1 its divider and any other value its discountInfo. Each is cast to AutoCompleteTextView,
 * so showDropDown lists suggestions without the user typing.
 */
package com.torlarel.app.fragment;

import android.view.View;
import android.widget.AutoCompleteTextView;

import app.ui.binding.DiscountItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class DropDownClickListener implements View.OnClickListener {
    public final int index;
    public final DiscountItemBinding binding;

    public DropDownClickListener(DiscountItemBinding discountItemBinding, int i) {
        this.index = i;
        this.binding = discountItemBinding;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                DiscountItemBinding discountItemBinding = binding;
                Intrinsics.checkNotNullParameter(discountItemBinding, "$binding");
                ((AutoCompleteTextView) discountItemBinding.progressBar).showDropDown();
                return;
            case 1:
                DiscountItemBinding discountItemBinding2 = binding;
                Intrinsics.checkNotNullParameter(discountItemBinding2, "$binding");
                ((AutoCompleteTextView) discountItemBinding2.divider).showDropDown();
                return;
            default:
                DiscountItemBinding discountItemBinding3 = binding;
                Intrinsics.checkNotNullParameter(discountItemBinding3, "$binding");
                ((AutoCompleteTextView) discountItemBinding3.discountInfo).showDropDown();
                return;
        }
    }
}
