/*
 * Lists the payment sections of a barcode component, one row per section key. Keys are read once
 * from the JSON sections object at construction. getItemViewType turns the key at a position into
 * a type, and onCreateViewHolder builds a barcode or pay-at-pump holder for it. Every holder
 * shares the element and the action listener, and each is bound to the whole sections object
 * rather than to its own key.
 */
package app.discounts.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.discounts.listener.FeedActionListener;

import app.ui.binding.RewardItemBinding;
import app.ui.binding.ThumbnailItemBinding;

import java.util.ArrayList;
import java.util.Collections;

import com.torlarel.app.feed.model.BarcodeComponentData;
import com.torlarel.app.model.Element;

import com.google.gson.JsonObject;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.remote.NotificationRegistrar;

import app.util.ViewBinder;

import java.util.List;

public final class PaymentSectionAdapter extends RecyclerView.Adapter {

    public final Element element;
    public final BarcodeComponentData barcodeData;
    public final FeedActionListener listener;
    /**
     * The row count comes from this value, not from the number of keys, so it must not exceed the
     * size of sectionKeys, which getItemViewType indexes by position.
     */
    public final int sectionCount;
    public final List sectionKeys;

    public PaymentSectionAdapter(Element element, BarcodeComponentData barcodeData, FeedActionListener listener, NotificationRegistrar rtService, int i) {
        Intrinsics.checkNotNullParameter(element, "element");
        // rtService is checked for null but not kept.
        Intrinsics.checkNotNullParameter(rtService, "rtService");
        this.element = element;
        this.barcodeData = barcodeData;
        this.listener = listener;
        this.sectionCount = i;
        JsonObject sections = barcodeData.getSections();
        // A missing sections object gives an empty key list; barcodeData itself must not be null,
        // since getSections is called on it here.
        this.sectionKeys = sections != null ? new ArrayList(sections.keySet()) : Collections.emptyList();
    }

    @Override
    public int getItemCount() {
        return this.sectionCount;
    }

    @Override
    public int getItemViewType(int position) {
        String str = (String) this.sectionKeys.get(position);
        if (str != null) {
            // Matching goes by hash code first and equals second. Example: "pay_at_pump" gives 1
            // and "scan_to_pay" gives 2, while "barcode", any other key and a null key all fall
            // through to 0.
            int hashCode = str.hashCode();
            if (hashCode != -1719822106) {
                if (hashCode != -333584256) {
                    if (hashCode == 728248925 && str.equals("pay_at_pump")) {
                        return 1;
                    }
                } else {
                    str.equals("barcode");
                }
            } else if (str.equals("scan_to_pay")) {
                return 2;
            }
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseFeedViewHolder) holder).bind(this.barcodeData.getSections());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Type 0 and any unknown type build a BarcodeViewHolder with last argument 0; type 2
        // builds one with 1.
        if (viewType == 0) {
            FeedActionListener feedActionListener = this.listener;
            Element element = this.element;
            int i = BarcodeViewHolder.defaultType;
            Intrinsics.checkNotNullParameter(element, "feature");
            return new BarcodeViewHolder(RewardItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent), element, feedActionListener, 0);
        }
        if (viewType == 1) {
            FeedActionListener feedActionListener2 = this.listener;
            Element element2 = this.element;
            int i2 = PayAtPumpViewHolder.defaultType;
            Intrinsics.checkNotNullParameter(element2, "feature");
            // Type 1 inflates the pay-at-pump layout by hand and looks up its three required views
            // in order; missingId records the one being looked up.
            View view = LayoutInflater.from(parent.getContext()).inflate(2131558712, parent, false);
            int missingId = 2131362098;
            TextView textView = (TextView) ViewBinder.findViewByIdDeep(view, 2131362098);
            if (textView != null) {
                missingId = 2131362401;
                TextView textView2 = (TextView) ViewBinder.findViewByIdDeep(view, 2131362401);
                if (textView2 != null) {
                    missingId = 2131362493;
                    ImageView imageView = (ImageView) ViewBinder.findViewByIdDeep(view, 2131362493);
                    if (imageView != null) {
                        // The layout root must be a FrameLayout for this cast.
                        ThumbnailItemBinding thumbnailItemBinding = new ThumbnailItemBinding((FrameLayout) view, textView, textView2, imageView);
                        return new PayAtPumpViewHolder(thumbnailItemBinding, element2, feedActionListener2);
                    }
                }
            }
            // Reached only when a required view is absent; the exception names that view's
            // resource so the layout mismatch is visible.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        if (viewType != 2) {
            FeedActionListener feedActionListener3 = this.listener;
            Element element3 = this.element;
            int i3 = BarcodeViewHolder.defaultType;
            Intrinsics.checkNotNullParameter(element3, "feature");
            return new BarcodeViewHolder(RewardItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent), element3, feedActionListener3, 0);
        }
        FeedActionListener feedActionListener4 = this.listener;
        Element element4 = this.element;
        int i4 = BarcodeViewHolder.defaultType;
        Intrinsics.checkNotNullParameter(element4, "feature");
        return new BarcodeViewHolder(RewardItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent), element4, feedActionListener4, 1);
    }
}
