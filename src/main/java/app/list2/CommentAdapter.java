/*
 * Supplies a ListView with a discount's comments, loaded page by page from the Torlarel API for
 * the current store and the device location. getView starts the next page when the list nears its
 * end. loadComments marks the adapter busy and may append a LOADING placeholder.
 * CommentRequestCallback later removes that placeholder, appends the results and clears the
 * loading flag. getView starts a request only while loading and endReached are both false, and
 * placeholder rows of LOADING and EMPTY type sit in the same list as real comments.
 */
package app.list2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.core.AppRoutes;
import app.core.SessionStore;
import app.remote.NotificationRegistrar;
import app.remote.TorlarelApi;
import app.runner.EmailCallback;
import location.LocationManager;

import com.google.android.gms.internal.measurement.N2_2;
import com.torlarel.app.fragment.RefreshCallback;
import com.torlarel.app.listItem.CommentItem;
import com.torlarel.app.listItem.EmptyItem;
import com.torlarel.app.listItem.LoadingItem;
import com.torlarel.app.model.BaseData;
import com.torlarel.app.model.CommentData;
import com.torlarel.app.model.DiscountData;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

public final class CommentAdapter extends BaseAdapter {

    public ArrayList comments;

    public FragmentActivity context;

    public LayoutInflater inflater;

    public boolean loading, endReached;

    public LocationManager location;

    /**
     * Offset sent with each request. After each successful page the callback sets it to the number
     * of entries in comments, for example 20 after a first full page.
     */
    public int page;

    public DiscountData discount;

    public NotificationRegistrar service;

    @Override
    public final CommentData getItem(int i) {
        if (i < comments.size()) {
            return (CommentData) comments.get(i);
        }
        return null;
    }

    /**
     * Reads discount and location without checks, so both must be set before the first call.
     */
    public final void loadComments(boolean showLoading, RefreshCallback refreshCallback) {
        loading = true;
        // The placeholder goes at the end of the list so that removeLoadingItem can take it off
        // again when the response arrives.
        if (showLoading) {
            ArrayList arrayList = comments;
            arrayList.add(new CommentData(BaseData.ListItemType.LOADING));
            notifyDataSetChanged();
        }
        TorlarelApi api = NotificationRegistrar.rtService;
        LocationManager location = this.location;
        // Requests 20 comments starting at page, with the coordinates narrowed to float.
        // CommentRequestCallback handles the result asynchronously and may also stop the refresh
        // indicator of the given callback.
        api.getDiscountComments(AppRoutes.currentStore.getId(), discount.getId(), (float) location.getLatitude(), (float) location.getLongitude(), 20, page).enqueue(new CommentRequestCallback(this, refreshCallback));
    }

    public final void removeLoadingItem() {
        // The last entry is removed only when the entry returned by N2_2.v for the list has
        // LOADING type; an empty list is left untouched.
        if (comments.size() > 0 && ((CommentData) N2_2.v(1, comments)).getItemType() == BaseData.ListItemType.LOADING) {
            ArrayList arrayList = comments;
            arrayList.remove(arrayList.size() - 1);
            notifyDataSetChanged();
        }
    }

    @Override
    public final int getCount() {
        ArrayList arrayList = comments;
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int i, View convertView, ViewGroup parent) {
        // fetch the next page once the list gets close to its end
        if (comments.size() - i < 16 && !loading && !endReached) {
            // With 20 entries, position 5 leaves 15 rows, which is under 16 and triggers a load;
            // position 4 leaves 16 and does not.
            loadComments(true, null);
        }
        // Positions at or past the end of comments produce no view.
        if (getItem(i) == null) {
            return null;
        }

        BaseData.ListItemType itemType = ((CommentData) comments.get(i)).getItemType();
        // The switch works on the raw enum ordinal: ordinal 1 becomes a loading row, 2 an empty
        // row, and every other ordinal a comment row.
        int typeVal = itemType.ordinal();
        View view;

        switch (typeVal) {
            default:
                // A recycled view is reused only when it already has the needed row class;
                // otherwise a new one is inflated.
                if (convertView instanceof CommentItem) {
                    view = convertView;
                } else {
                    view = inflater.inflate(2131558660, null);
                }
                CommentData commentData = getItem(i);
                NotificationRegistrar service = this.service;
                boolean canEdit = false;
                boolean isMe;

                if (commentData != null && commentData.getCommentUser() != null) {
                    // isMe is true when the comment author's id equals the signed-in user's id.
                    // The EmailCallback is given this adapter and the comment.
                    isMe = commentData.getCommentUser().getId() == SessionStore.getUser().getUserData().getId();
                    ((CommentItem) view).bind(commentData, isMe, service, new EmailCallback(this, 13, commentData));
                    break;
                }
                ((CommentItem) view).bind(null, canEdit, service, null);
                break;
            case 1:
                if (convertView instanceof LoadingItem) {
                    view = convertView;
                } else {
                    view = inflater.inflate(2131558686, null);
                }
                ((LoadingItem) view).showProgress();
                break;
            case 2:
                if (convertView instanceof EmptyItem) {
                    view = convertView;
                } else {
                    view = inflater.inflate(2131558666, null);
                }
                ((EmptyItem) view).setTitleAndMessage(context.getResources().getString(2132017292), "");
                break;
        }
        // The last row gets a bottom padding equal to its top padding and every other row gets
        // none, which also resets a recycled view that used to be last.
        if (i == getCount() - 1) {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingTop());
        } else {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), 0);
        }
        return view;
    }
}
