/*
 * Renders the pages held by PagedAdapter as loyalty activity rows, using each position's item id
 * to choose between a loading row and a LoyaltyPointItem. A recycled view is reused only when it
 * already has the needed class. Padding is set so that only the last row has bottom space.
 */
package app.list2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlarel.app.fragment.RefreshCallbacks;
import com.torlarel.app.listItem.LoadingItem;
import com.torlarel.app.listItem.LoyaltyPointItem;
import com.torlarel.app.model.LoyaltyActivity;

import androidx.fragment.app.FragmentActivity;

public final class LoyaltyPointAdapter extends PagedAdapter {
    public final LayoutInflater inflater;

    public LoyaltyPointAdapter(FragmentActivity activity, RefreshCallbacks callback) {
        super(callback);
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // An id of -1 marks the loading placeholder; any other id means getItem returns a
        // LoyaltyActivity.
        int viewType = (int) getItemId(position);
        LayoutInflater inflater = this.inflater;
        ViewGroup view;

        if (viewType == -1) {
            LoadingItem loadingItem;
            if (convertView instanceof LoadingItem) {
                loadingItem = (LoadingItem) convertView;
            } else {
                loadingItem = (LoadingItem) inflater.inflate(2131558686, null);
            }
            loadingItem.showProgress();
            view = loadingItem;
        } else {
            LoyaltyPointItem cardItem;
            if (convertView instanceof LoyaltyPointItem) {
                cardItem = (LoyaltyPointItem) convertView;
            } else {
                cardItem = (LoyaltyPointItem) inflater.inflate(2131558688, null);
            }
            cardItem.setUpView((LoyaltyActivity) getItem(position));
            view = cardItem;
        }
        // The last row copies its top padding to the bottom, and every other row gets zero bottom
        // padding, which also resets a recycled view that used to be last.
        if (position == getCount() - 1) {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingTop());
        } else {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), 0);
        }
        return view;
    }
}
