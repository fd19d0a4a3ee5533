/*
 * Adapter for a list of subscription packages framed by placeholder rows. The constructor copies
 * the given packages, puts a null entry at the front when `z` is false, and always adds a null at
 * the end. `getItemViewType` turns those nulls into placeholder types and everything else into
 * package rows. `onCreateViewHolder` builds the matching view for each type and checks that its
 * required child views exist. `onBindViewHolder` fills in only package rows. Each package-row
 * holder it creates replaces the shared `binding` field, so that field holds only the most recent
 * row's views.
 */
package app.carwash;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.measurement.N2_2;
import com.torlarel.app.model.SubscriptionData;

import app.bottomnav.BottomNavClickListener;
import app.clicks.ClickHandler;
import app.core.AppRoutes;
import app.ui.binding.ListBinding;
import app.util.ViewBinder;

import com.squareup.picasso.Picasso;

import recycler.FeedAdapterBase;
import recycler.FeedViewHolderBase;

import java.util.ArrayList;
import java.util.List;

public final class SubscriptionAdapter extends FeedAdapterBase {
    public final ArrayList<SubscriptionData.Packages> items = new ArrayList<>();
    public ListBinding binding;
    public final SubscriptionArgs callbacks;

    /**
     * Example: three packages with `z` false give five entries: null, p0, p1, p2, null. With `z`
     * true the same list gives four entries: p0, p1, p2, null.
     */
    public SubscriptionAdapter(List<SubscriptionData.Packages> list, boolean z, SubscriptionArgs subscriptionArgs) {
        this.items.addAll(list);
        if (!z) {
            this.items.add(0, null);
        }
        List<SubscriptionData.Packages> list2 = this.items;
        // Adding at index `size()` appends, so the trailing null is always the last entry.
        list2.add(list2.size(), null);
        this.callbacks = subscriptionArgs;
    }

    @Override
    public int getItemCount() {
        List<SubscriptionData.Packages> list = this.items;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    // 0: leading placeholder row, 2: trailing placeholder row, 1: package row
    @Override
    public int getItemViewType(int i) {
        // A null at index 0 gives 0 and a null anywhere else gives 2. With `z` true and entries
        // [p0, p1, null], index 0 is a package row (1) and index 2 is the trailing row (2).
        return (i != 0 || this.items.get(i) != null) ? this.items.get(i) == null ? 2 : 1 : 0;
    }

    @Override
    public void onBindViewHolder(FeedViewHolderBase feedViewHolderBase, final int i) {
        int i2 = feedViewHolderBase.viewType;
        // Placeholder rows carry no package, and returning here keeps them from reaching the cast
        // below and the null lookup in `items`.
        if (i2 == 0 || i2 == 2) {
            return;
        }
        SubscriptionViewHolder subscriptionViewHolder = (SubscriptionViewHolder) feedViewHolderBase;
        SubscriptionData.Packages packages = this.items.get(i);
        Picasso.get().load(packages.getImage()).into(subscriptionViewHolder.iconView);
        // A missing price gives the label "Subscribe for " with nothing after it.
        String price = packages.getPrice() != null ? packages.getPrice() : "";
        // The cast on the next line needs this resource to load as a `GradientDrawable`; any other
        // drawable type throws `ClassCastException`.
        subscriptionViewHolder.actionButton.setBackgroundResource(2131230874);
        GradientDrawable gradientDrawable = (GradientDrawable) subscriptionViewHolder.actionButton.getBackground();
        // Active packages get a colour from resources and a cancel label. Inactive ones get the
        // app's primary colour and the price.
        if (packages.getActive()) {
            gradientDrawable.setColor(subscriptionViewHolder.itemView.getContext().getResources().getColor(2131099652));
            subscriptionViewHolder.actionButton.setText("Cancel Subscription");
        } else {
            gradientDrawable.setColor(Color.parseColor(AppRoutes.primaryColor));
            subscriptionViewHolder.actionButton.setText("Subscribe for " + price);
        }
        // The listener receives this adapter and the position `i` as it was at bind time.
        subscriptionViewHolder.actionButton.setOnClickListener(new BottomNavClickListener(this, i, 4));
    }

    @Override
    public FeedViewHolderBase onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Leading row: two text views and an image are required. `i2` tracks the id of the first
        // missing view so the exception names it.
        if (i == 0) {
            View inflate = N2_2.u(viewGroup, 2131558650, viewGroup, false);
            int i2 = 2131362401;
            if (((TextView) ViewBinder.findViewByIdDeep(inflate, 2131361955)) != null) {
                if (((TextView) ViewBinder.findViewByIdDeep(inflate, 2131362401)) != null) {
                    i2 = 2131362404;
                    ImageView imageView = (ImageView) ViewBinder.findViewByIdDeep(inflate, i2);
                    if (imageView != null) {
                        PlainViewHolder plainViewHolder = new PlainViewHolder((ConstraintLayout) inflate);
                        // Only the image is tinted, using the primary colour parsed from
                        // `AppRoutes`.
                        imageView.setColorFilter(Color.parseColor(AppRoutes.primaryColor));
                        return plainViewHolder;
                    }
                }
            } else {
                i2 = 2131361955;
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
        }
        // Trailing row: its button takes the primary colour as background tint, and its clicks go
        // to a `ClickHandler` built with the fragment-side `callbacks`.
        if (i == 2) {
            View inflate = N2_2.u(viewGroup, 2131558651, viewGroup, false);
            int i2 = 2131362401;
            if (((TextView) ViewBinder.findViewByIdDeep(inflate, 2131361955)) != null) {
                Button button = (Button) ViewBinder.findViewByIdDeep(inflate, 2131361988);
                if (button != null) {
                    if (((TextView) ViewBinder.findViewByIdDeep(inflate, 2131362401)) != null) {
                        PlainViewHolder plainViewHolder = new PlainViewHolder((ConstraintLayout) inflate);
                        button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AppRoutes.primaryColor)));
                        button.setOnClickListener(new ClickHandler(16, this.callbacks));
                        return plainViewHolder;
                    }
                } else {
                    i2 = 2131361988;
                }
            } else {
                i2 = 2131361955;
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
        }
        // Package row: a constraint layout, an image and a button must all be present. The image
        // and button are copied into the holder for use at bind time.
        View u = N2_2.u(viewGroup, 2131558740, viewGroup, false);
        int i3 = 2131362085;
        if (((ConstraintLayout) ViewBinder.findViewByIdDeep(u, i3)) != null) {
            int i4 = 2131362517;
            ImageView imageView = (ImageView) ViewBinder.findViewByIdDeep(u, i4);
            if (imageView != null) {
                int i5 = 2131363041;
                Button button2 = (Button) ViewBinder.findViewByIdDeep(u, i5);
                if (button2 != null) {
                    ListBinding listBinding = new ListBinding((CardView) u, imageView, button2, 9);
                    this.binding = listBinding;
                    SubscriptionViewHolder subscriptionViewHolder = new SubscriptionViewHolder((CardView) listBinding.rootGroup);
                    subscriptionViewHolder.actionButton = (Button) this.binding.extraView;
                    subscriptionViewHolder.iconView = (ImageView) this.binding.contentView;
                    return subscriptionViewHolder;
                }
                i3 = i5;
            } else {
                i3 = i4;
            }
        }
        // Reached when any required view is missing. The message gives the resource name of the id
        // held in `i3`.
        throw new NullPointerException("Missing required view with ID: ".concat(u.getResources().getResourceName(i3)));
    }
}
