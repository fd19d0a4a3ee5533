/*
 * List adapter for contact rows: onCreateViewHolder inflates the row layout and checks that its
 * child views are present, and onBindViewHolder fills a row from a ContactData item. Items are
 * diffed through the shared static callback. Each bound row loads its avatar with Glide, shows the
 * name, and gets a click handler carrying the holder and its contact.
 */
package app.contacts;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.internal.measurement.N2_2;
import com.google.android.material.imageview.ShapeableImageView;
import com.torlarel.app.R;

import app.ui.binding.ThumbnailItemBinding;
import app.bridge.ItemDiffCallback;
import app.clicks.ClickHandler2;
import listeners.ContactSelectionListener;

import kotlin.jvm.internal.Intrinsics;

public final class ContactsAdapter extends ListAdapter {
    /**
     * Shared across all adapter instances; variant 1 of ItemDiffCallback decides item and content
     * sameness.
     */
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(1);
    public final ContactSelectionListener listener;

    public ContactsAdapter(ContactSelectionListener contactSelectionListener) {
        super(DIFF_CALLBACK);
        this.listener = contactSelectionListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        ContactViewHolder contactViewHolder = (ContactViewHolder)viewHolder;
        Object item = this.getItem(index);
        // getItem must return a non-null ContactData; a null item fails here with "getItem(...)".
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        ContactData contactData = (ContactData)item;
        View itemView = contactViewHolder.itemView;
        // Glide.with(itemView) ties the image request to that view's lifecycle.
        RequestBuilder<Drawable> requestBuilder = Glide.with(itemView).as(Drawable.class);
        Uri uri = contactData.avatar;
        // Resource-scheme avatars (android.resource) get the resource theme and signature inside
        // load(Uri).
        RequestBuilder<Drawable> loadedRequest = requestBuilder.load(uri);
        // The placeholder drawable is shown until the avatar load finishes.
        RequestBuilder<Drawable> placeholderRequest = (RequestBuilder<Drawable>)loadedRequest.placeholder(itemView.getResources().getDrawable(2131230912, null));
        ThumbnailItemBinding viewBinding = contactViewHolder.binding;
        // Loading into the image view cancels any earlier request on that view, so recycled rows
        // don't show a stale avatar.
        placeholderRequest.into((ShapeableImageView)viewBinding.iconView);
        ((LinearLayout)viewBinding.subtitleView).setClipToOutline(true);
        String name = contactData.name;
        ((TextView)viewBinding.container).setText(name);
        // The handler gets the holder and the bound contact with code 12, so a click is matched to
        // this row's data.
        ClickHandler2 clickHandler = new ClickHandler2(contactViewHolder, 12, contactData);
        ((LinearLayout)viewBinding.titleView).setOnClickListener(clickHandler);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = N2_2.u(parent, 2131558663, parent, false);
        LinearLayout linearLayout = (LinearLayout)view;
        // i always holds the ID being checked, so the exception below names the first missing
        // child. Example: the image view is found but the name is not, so i equals R.id.name and
        // the message names it.
        int i = R.id.imageView;
        ShapeableImageView contactImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.imageView);
        if(contactImageView != null) {
            i = R.id.name;
            TextView contactNameTextView = (TextView) ViewBindings.findChildViewById(view, R.id.name);
            if(contactNameTextView != null) {
                i = 2131362942;
                // This third child is only checked for presence; the binding does not keep it.
                if((TextView) ViewBindings.findChildViewById(view, 2131362942) != null) {
                    // The root LinearLayout fills both the first two binding slots, which is why
                    // the holder later reads titleView as its root.
                    ThumbnailItemBinding contactItemBinding = new ThumbnailItemBinding(linearLayout, linearLayout, contactImageView, contactNameTextView, 6);
                    ContactSelectionListener contactSelectionListener = this.listener;
                    return new ContactViewHolder(contactItemBinding, contactSelectionListener);
                }
            }
        }
        // getResourceName turns the missing ID into a readable name for the error message.
        String str = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
        throw new NullPointerException(str);
    }
}
