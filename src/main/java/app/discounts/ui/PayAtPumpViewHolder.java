/*
 * Fills a pay-at-pump card from the "pay_at_pump" member of a feed JSON object. The card has a
 * header line, a copy line and an icon, each hidden when its value is null or empty, and the
 * icon's background is tinted with the app's primary color. A null json or a missing member gives
 * a null PayAtPump; the three views are then hidden and the texts set to null. Taps on the
 * container go to a SwitchClickListener built with this holder.
 */
package app.discounts.ui;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.torlarel.app.feed.model.PayAtPump;
import com.torlarel.app.fragment.SwitchClickListener;
import com.torlarel.app.model.Element;

import app.core.AppRoutes;
import app.discounts.listener.FeedActionListener;
import app.ui.binding.ThumbnailItemBinding;

public final class PayAtPumpViewHolder extends BaseFeedViewHolder {
    public static final int defaultType;
    public final ThumbnailItemBinding binding;
    public final FeedActionListener listener;

    static {
        defaultType = 0;
    }

    public PayAtPumpViewHolder(ThumbnailItemBinding binding, Element element, FeedActionListener listener) {
        super((FrameLayout) binding.container);
        this.binding = binding;
        this.listener = listener;
    }

    @Override
    public final void bind(JsonObject json) {
        String noIcon = null;
        JsonElement pumpJson;
        String pumpString;
        if (json != null && (pumpJson = json.get("pay_at_pump")) != null) {
            pumpString = pumpJson.toString();
        } else {
            pumpString = null;
        }
        // fromJson with a null string returns null, so each read below checks pump first.
        PayAtPump pump = new Gson().fromJson(pumpString, PayAtPump.class);
        ThumbnailItemBinding binding = this.binding;
        View headerText = (TextView) binding.subtitleView;
        String header;
        if (pump != null) {
            header = pump.getHeader();
        } else {
            header = null;
        }
        int visible = View.VISIBLE;
        // The header is VISIBLE only when non-empty. Unlike the scan-to-pay prompt, a
        // whitespace-only header still shows.
        headerText.setVisibility((header != null && header.length() != 0 ? 0 : 1) == 0 ? View.VISIBLE : View.GONE);
        TextView copyText = (TextView) binding.titleView;
        String copy;
        if (pump != null) {
            copy = pump.getCopy();
        } else {
            copy = null;
        }
        copyText.setVisibility(copy != null && copy.length() != 0 ? View.VISIBLE : View.GONE);
        ImageView iconImage = (ImageView) binding.iconView;
        String icon;
        if (pump != null) {
            icon = pump.getIcon();
        } else {
            icon = null;
        }
        iconImage.setVisibility(icon == null || icon.length() == 0 ? View.GONE : visible);
        // The tint goes on the icon's background rather than the image, and it is applied on every
        // bind, even when the icon is hidden.
        iconImage.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AppRoutes.primaryColor)));
        ((TextView) binding.subtitleView).setText(pump != null ? pump.getHeader() : null);
        copyText.setText(pump != null ? pump.getCopy() : null);
        // noIcon is always null, so a null pump hands Glide a null model, just as a pump without
        // an icon does.
        Glide.with(itemView).load(pump != null ? pump.getIcon() : noIcon).into(iconImage);
        // The listener is built with this holder, the code 2 and the pump, which may be null.
        SwitchClickListener clickListener = new SwitchClickListener(this, 2, pump);
        ((FrameLayout) binding.container).setOnClickListener(clickListener);
    }
}
