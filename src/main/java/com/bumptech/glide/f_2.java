package com.bumptech.glide;

import Q0.ColorsCompanion;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.FeedCardHolder;
import app.ui.binding.FeedItemHolder;

import app.discounts.feed.PricesViewHolder;

import m2.BindingMapper;
import androidx.viewbinding.ViewBinding;

/**
 * Creates feed view holders and adjusts color alpha.
 */
public abstract class f_2 {
    /**
     * viewType 1 inflates the item layout and any other value the card layout. viewType is also
     * handed to the holder.
     */
    public static PricesViewHolder a(ViewGroup parent, boolean attachToRoot, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ViewBinding binding;
        if (viewType == 1) {
            LayoutInflater from = LayoutInflater.from(parent.getContext());
            int itemViewType = FeedItemHolder.defaultViewType;
            DataBinderMapperImpl mapper = BindingMapper.DEFAULT;
            binding = (FeedItemHolder) ViewBinding.inflate(2131558714, from, parent);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        } else {
            LayoutInflater from2 = LayoutInflater.from(parent.getContext());
            int cardViewType = FeedCardHolder.defaultViewType;
            DataBinderMapperImpl mapper2 = BindingMapper.DEFAULT;
            binding = (FeedCardHolder) ViewBinding.inflate(2131558715, from2, parent);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        }
        return new PricesViewHolder(binding, viewType);
    }

    /**
     * NaN or alpha ≥ 1 returns the color unchanged. Otherwise the existing alpha is scaled: 0.8
     * with 0.5 gives 0.4.
     */
    public static final long b(long color, float alpha) {
        if (Float.isNaN(alpha) || alpha >= 1.0f) {
            return color;
        }
        return ColorsCompanion.copyWithAlpha(color, ColorsCompanion.getAlpha(color) * alpha);
    }
}
