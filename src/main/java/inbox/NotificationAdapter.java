package inbox;

import app.bridge.ItemDiffCallback;
import app.core.AppRoutes;
import app.navigation.HtmlImageGetter;
import app.ui.binding.RowBinding;
import app.util.ViewBinder;

import kotlin.jvm.internal.Intrinsics;


import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlarel.app.inbox.models.Notification;

import lists.FeedViewHolderBase;
import lists.FilterAdapter;

import holders.HandlerHolder;

import java.util.concurrent.TimeUnit;

/**
 * Diffing list adapter that inflates notification rows and formats each sent date as a relative
 * age.
 */
public final class NotificationAdapter extends FilterAdapter {

    public final HandlerHolder listener;
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(2);

    public NotificationAdapter(HandlerHolder listener) {
        super(DIFF_CALLBACK);
        this.listener = listener;
    }

    @Override
    public final FeedViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        int defaultViewType = NotificationViewHolder.DEFAULT_VIEW_TYPE;
        HandlerHolder listener = this.listener;
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Views are looked up one by one, and each id is recorded before its lookup so the error
        // below names the first missing child.
        View view = LayoutInflater.from(parent.getContext()).inflate(2131558708, parent, false);
        int id = 2131362122;
        ImageView firstImage = (ImageView) ViewBinder.findChildViewById(view, 2131362122);
        if (firstImage != null) {
            id = 2131362719;
            if ((ImageView) ViewBinder.findChildViewById(view, 2131362719) != null) {
                id = 2131363235;
                TextView firstText = (TextView) ViewBinder.findChildViewById(view, 2131363235);
                if (firstText != null) {
                    id = 2131363393;
                    TextView secondText = (TextView) ViewBinder.findChildViewById(view, 2131363393);
                    if (secondText != null) {
                        id = 2131363426;
                        TextView thirdText = (TextView) ViewBinder.findChildViewById(view, 2131363426);
                        if (thirdText != null) {
                            id = 2131363469;
                            ImageView secondImage = (ImageView) ViewBinder.findChildViewById(view, 2131363469);
                            if (secondImage != null) {
                                RowBinding binding = new RowBinding((FrameLayout) view, firstText, secondText,
                                        (Object) firstImage, thirdText, secondImage, 9);
                                return new NotificationViewHolder(binding, listener);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child view is absent; the message carries that view's
        // resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(FeedViewHolderBase holder, int position) {

        NotificationViewHolder viewHolder = (NotificationViewHolder) holder;
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        Notification notification = (Notification) item;

        RowBinding binding = viewHolder.binding;

        // A null or empty header collapses the header view so it takes no space, rather than
        // leaving a blank line.
        if(notification.getHeader() == null || notification.getHeader().isEmpty())
            ((TextView) binding.primaryView).setVisibility(View.GONE);
        else
            ((TextView) binding.primaryView).setVisibility(View.VISIBLE);

        ((TextView) binding.primaryView).setText(notification.getHeader());

        TextView messageView = (TextView) binding.secondaryView;
        // The message is parsed as HTML, and inline images load through a getter bound to this
        // TextView.
        messageView.setText(Html.fromHtml(notification.getMessage(),
                new HtmlImageGetter(messageView), null));

        long millis = System.currentTimeMillis();
        // The sent date is in seconds and the clock in milliseconds, so the date is converted
        // first. A null date counts as 0, which shows as many years ago.
        millis = millis - TimeUnit.SECONDS.toMillis(notification.getSentDate() != null ? notification.getSentDate() : 0L);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        long days = TimeUnit.MILLISECONDS.toDays(millis);
        String displayDate;
        // Buckets fall through by size. For example, 90 minutes gives "an hour ago", 30 hours
        // gives "yesterday" and 20 days gives 20/7 = 2 weeks ago. A future date makes the
        // difference negative and lands in the first branch.
        if (minutes < 2) {
            displayDate = "a minute ago";
        }
        else if (minutes < 60) {
            displayDate = minutes + " minutes ago";
        }
        else {
            if (hours < 2) {
                displayDate = "an hour ago";
            }
            else if (hours < 24) {
                displayDate = hours + " hours ago";
            }
            else {
                if (days < 2) {
                    displayDate = "yesterday";
                }
                else if (days < 7) {
                    displayDate = days + " days ago";
                }
                else if (days < 14) {
                    displayDate = "a week ago";
                }
                else if (days < 28) {
                    displayDate = (int) (days / 7) + " weeks ago";
                }
                else if (days < 56) {
                    displayDate = "a month ago";
                }
                else if (days < 364) {
                    // Dividing by 30.417, about 365/12, gives months; 100 days gives 3 months ago.
                    displayDate = (int) (days / 30.417d) + " months ago";
                }
                else if (days < 730) {
                    displayDate = "a year ago";
                }
                else
                    displayDate = (int) (days / 365) + " years ago";
            }
        }
        ((TextView) binding.labelView).setText(displayDate);

        // Throws IllegalArgumentException if the configured primary color is not a parseable color
        // string.
        int color = Color.parseColor(AppRoutes.primaryColor);

        ImageView img = (ImageView) binding.switchView;
        img.setColorFilter(color);
        // Only an explicit TRUE hides the dot, so a null read state counts as unread.
        img.setVisibility(Intrinsics.areEqual(notification.getRead(), Boolean.TRUE) ? View.INVISIBLE : View.VISIBLE);

        // Opens the dialog for this notification
        ((ImageView) binding.thumbView).setOnClickListener(
                new NotificationClickListener(viewHolder, notification, 0));

        // Row click marks the notification read and opens its feature

        viewHolder.itemView.setOnClickListener(
                new NotificationClickListener(viewHolder, notification, 1));

    }
}
