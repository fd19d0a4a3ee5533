/*
 * Binds a feed item's barcode block into a detail card: a header image, an optional link line, a
 * card with header, copy and icon, the raw value as footer text, and a barcode area chosen by
 * type. Each part is shown or hidden by whether its string is present. The link text and the icon
 * tint use AppRoutes.primaryColor. Taps go to BarcodeClickListener, with mode 0 for the link and
 * mode 1 for the card. Drawing of coded barcode formats is posted to the barcode view through
 * DispatchRunnable.
 */
package app.discounts.feed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.discounts.listener.FeedActionListener;
import com.bumptech.glide.Glide;
import com.torlarel.app.feed.model.SimpleBarcode;
import com.torlarel.app.model.DiscountsFeedResponse;
import com.squareup.picasso.Picasso;
import app.core.AppRoutes;
import app.ui.binding.CardBinding;
import app.ui.binding.DetailBinding2;
import app.ui.binding.ListBinding;
import kotlin.text.StringsKt;
import app.tasks3.DispatchRunnable;
import app.discounts.ui.BaseViewHolder;

public final class BarcodeViewHolder extends BaseViewHolder {
    public static final int DEFAULT_FLAG = 0;
    public final DetailBinding2 binding;
    public final FeedActionListener listener;

    public BarcodeViewHolder(DetailBinding2 binding, FeedActionListener listener) {
        super((FrameLayout) binding.rootView);
        this.binding = binding;
        this.listener = listener;
    }

    @Override
    public void bind(Object data) {
        // Assumes data is a FeedItem whose simpleBarcode is non-null; any other object fails the
        // cast.
        SimpleBarcode simpleBarcode = ((DiscountsFeedResponse.FeedItem) data).simpleBarcode;
        DetailBinding2 binding = this.binding;

        // Clips the header image's grandparent container to its outline, so children cannot draw
        // outside that container's background shape.
        View view = (View) ((AppCompatImageView) binding.firstView).getParent().getParent();
        if (view != null) {
            view.setClipToOutline(true);
        }

        AppCompatImageView accountView = (AppCompatImageView) binding.firstView;

        String headerImage = simpleBarcode.getHeaderImage();
        // Only null or empty hides the header image, so a whitespace-only URL still shows the
        // view; the header, copy and icon checks below use isBlank instead.
        accountView.setVisibility(headerImage == null || headerImage.length() == 0 ? View.GONE : View.VISIBLE);
        ListBinding listBinding = (ListBinding) binding.secondView;
        LinearLayout rootGroup = (LinearLayout) listBinding.rootGroup;
        String linkText = simpleBarcode.getLinkText();
        rootGroup.setVisibility(linkText == null || linkText.length() == 0 ? View.GONE : View.VISIBLE);
        TextView extraView = (TextView) listBinding.extraView;
        extraView.setText(simpleBarcode.getLinkText());
        // AppRoutes.primaryColor must be a string that Color.parseColor accepts, or this throws
        // IllegalArgumentException during binding.
        extraView.setTextColor(Color.parseColor(AppRoutes.primaryColor));
        extraView.setOnClickListener(new BarcodeClickListener(this, simpleBarcode, 0));

        CardBinding cardBinding = (CardBinding) binding.headerView;
        FrameLayout root = (FrameLayout) cardBinding.root;

        // Zeroes the card's own padding on every bind.
        root.setPadding(0, 0, 0, 0);

        TextView headerView = (TextView) cardBinding.subtitleView;

        String header = simpleBarcode.getHeader();
        headerView.setVisibility(header != null && !StringsKt.isBlank(header) ? View.VISIBLE : View.GONE);
        headerView.setText(simpleBarcode.getHeader());

        TextView copyView = (TextView) cardBinding.titleView;

        String copy = simpleBarcode.getCopy();
        copyView.setVisibility(copy != null && !StringsKt.isBlank(copy) ? View.VISIBLE : View.GONE);
        copyView.setText(simpleBarcode.getCopy());

        ImageView iconView = (ImageView) cardBinding.iconView;

        String icon = simpleBarcode.getIcon();
        iconView.setVisibility(icon != null && !StringsKt.isBlank(icon) ? View.VISIBLE : View.GONE);
        // Glide is called even when the icon is hidden, so a blank or null icon still replaces the
        // previous request on this recycled view; the tint then recolours whatever image arrives.
        Glide.with(itemView).load(simpleBarcode.getIcon()).into(iconView);
        iconView.setImageTintList(ColorStateList.valueOf(Color.parseColor(AppRoutes.primaryColor)));
        root.setOnClickListener(new BarcodeClickListener(this, simpleBarcode, 1));

        String body = simpleBarcode.getValue();
        ((TextView) binding.footerText).setText(body);
        Glide.with(itemView).load(simpleBarcode.getHeaderImage()).into(accountView);
        String type = simpleBarcode.getType();
        if (type != null) {
            AppCompatImageView barcodeView = (AppCompatImageView) binding.iconView;
            // The switch matches case-sensitively, so only these exact spellings reach the
            // coded-barcode branch; a null type or any other string leaves both barcode views as
            // they were.
            switch (type) {
                case "ean_8":
                case "PDF 417 (beta)":
                case "qr_code":
                case "upc_e":
                case "upc_a":
                case "ean_13":
                case "code_128":
                    ((AppCompatImageView) binding.bodyView).setVisibility(StringsKt.equals(simpleBarcode.getType(), "qr_code", true) ? View.VISIBLE : View.GONE);
                    barcodeView.setVisibility(StringsKt.equals(simpleBarcode.getType(), "qr_code", true) ? View.GONE : View.VISIBLE);
                    // deferred until the view has been laid out
                    barcodeView.post(new DispatchRunnable(simpleBarcode, 7, this));
                    break;
                case "image":
                    // For "image", the value itself is used as an image URL loaded by Picasso, and
                    // neither view's visibility is changed.
                    Picasso.get().load(simpleBarcode.getValue()).into(barcodeView);
                    break;
                default:
                    break;
            }
        }
    }
}
