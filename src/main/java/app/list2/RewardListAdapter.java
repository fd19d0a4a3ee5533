/*
 * Shows PagedAdapter pages either as reward cards or as loyalty levels, fixed by which constructor
 * ran: the ServiceCallback constructor sets mode 0 and the NavigationBaseActivity constructor sets
 * mode 1. Each position's item id picks a loading row (-1), an empty row (1) or a content row.
 * Each row kind reuses the recycled view only when it has the matching class. Both constructors
 * also install an ActionCallback, each with its own number, as the inherited refreshListener.
 */
package app.list2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.carwash.ActionCallback;

import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.activity.NavigationCallbacks2;
import com.torlarel.app.fragment.ServiceCallback;
import com.torlarel.app.listItem.CardItem;
import com.torlarel.app.listItem.EmptyItem;
import com.torlarel.app.listItem.LevelItem;
import com.torlarel.app.listItem.LoadingItem;
import com.torlarel.app.model.CardData;
import com.torlarel.app.model.LevelData;

import androidx.fragment.app.FragmentActivity;

public final class RewardListAdapter extends PagedAdapter {
    // 0 lists cards, 1 lists levels
    public final int mode;

    public final LayoutInflater inflater;

    public final String emptyMessage;

    public RewardListAdapter(FragmentActivity activity, ServiceCallback callback) {
        super(callback);
        this.mode = 0;
        this.inflater = LayoutInflater.from(activity);
        this.emptyMessage = "";
        refreshListener = new ActionCallback(26, this);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view;
        switch ((int) getItemId(position)) {
            case -1:
                view = getLoadingItem(convertView);
                break;
            case 1:
                view = getEmptyItem(convertView);
                break;
            default:
                // Any other id is a content row whose item is cast to CardData in mode 0 or to
                // LevelData in mode 1, so the paged items must match the mode.
                view = mode == 0 ? getCardItem(position, convertView) : getLevelItem(position, convertView);
                break;
        }
        // only the level list adjusts the row padding
        if (mode == 0) {
            return view;
        }
        // The last row mirrors its top padding at the bottom, and all other rows get none.
        if (position == getCount() - 1) {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingTop());
        } else {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), 0);
        }
        return view;
    }

    private View getCardItem(int position, View convertView) {
        CardItem cardItem;

        if (convertView instanceof CardItem) {
            cardItem = (CardItem) convertView;
        } else {
            cardItem = (CardItem) inflater.inflate(2131558652, null);
        }

        cardItem.setupView((CardData) getItem(position));
        return cardItem;
    }

    private View getLevelItem(int position, View convertView) {
        LevelItem levelItem;

        if (convertView instanceof LevelItem) {
            levelItem = (LevelItem) convertView;
        } else {
            levelItem = (LevelItem) inflater.inflate(2131558684, null);
        }

        levelItem.setUpView((LevelData) getItem(position));
        return levelItem;
    }

    private View getEmptyItem(View convertView) {
        EmptyItem emptyItem;
        if (convertView instanceof EmptyItem) {
            emptyItem = (EmptyItem) convertView;
        } else {
            emptyItem = (EmptyItem) inflater.inflate(2131558666, null);
        }

        // The title is emptyMessage; the message stays blank in mode 0 and is a fixed no-data text
        // in mode 1.
        emptyItem.setTitleAndMessage(emptyMessage, mode == 0 ? "" : "Sorry, No Data Available");
        return emptyItem;
    }

    private View getLoadingItem(View convertView) {
        LoadingItem loadingItem;
        if (convertView instanceof LoadingItem) {
            loadingItem = (LoadingItem) convertView;
        } else {
            loadingItem = (LoadingItem) inflater.inflate(2131558686, null);
        }
        // showProgress runs on every bind, including on reused loading views.
        loadingItem.showProgress();
        return loadingItem;
    }

    /**
     * Sets up the level list the same way as the card constructor, but with mode 1 and its own
     * ActionCallback number.
     */
    public RewardListAdapter(NavigationBaseActivity activity, NavigationCallbacks2 callback) {
        super(callback);
        this.mode = 1;
        this.inflater = LayoutInflater.from(activity);
        this.emptyMessage = "";
        refreshListener = new ActionCallback(27, this);
    }

}
