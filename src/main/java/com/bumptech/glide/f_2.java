package com.bumptech.glide;


import android.view.LayoutInflater;
import android.view.ViewGroup;


import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.FeedCardHolder;
import app.ui.binding.FeedPriceHolder;
import app.ui.binding.FeedPricesBinding;
import app.ui.binding.FeedItemHolder;

import app.discounts.feed.PricesViewHolder;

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
        androidx.databinding.ViewDataBinding binding;
        if (viewType == 1) {
            LayoutInflater from = LayoutInflater.from(parent.getContext());
            int itemViewType = FeedItemHolder.DEFAULT_VALUE;
            binding = new FeedPriceHolder(from.inflate(2131558714, parent, false));
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        } else {
            LayoutInflater from2 = LayoutInflater.from(parent.getContext());
            int cardViewType = FeedCardHolder.DEFAULT_VALUE;
            binding = new FeedPricesBinding(from2.inflate(2131558715, parent, false));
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
        return copyWithAlpha(color, alpha);
    }

    /**
     * A packed Compose colour with its alpha multiplied by the factor. sRGB colours (colour space
     * id 0 in the low 6 bits) keep their alpha in the top 8 bits; the other spaces keep it as 10
     * bits from bit 6.
     */
    private static long copyWithAlpha(long color, float factor) {
        if ((color & 0x3fL) == 0L) {
            float a = ((color >>> 56) & 0xffL) / 255.0f * factor;
            long packed = (long) (a * 255.0f + 0.5f);
            return (color & 0x00ffffffffffffffL) | (packed << 56);
        }
        float a = ((color >>> 6) & 0x3ffL) / 1023.0f * factor;
        long packed = (long) (a * 1023.0f + 0.5f);
        return (color & ~(0x3ffL << 6)) | (packed << 6);
    }
}
