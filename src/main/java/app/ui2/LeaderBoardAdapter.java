/*
 * Feeds leaderboard rows to a RecyclerView from one item list. After a full page, that list may
 * end with a placeholder entry that is shown as a loading row. hasMore decides whether the last
 * position renders as loading. userPosition is given to each newly created row holder, so the row
 * whose position text matches it can be outlined in the primary color.
 */
package app.ui2;

import app.core.AppRoutes;

import kotlin.jvm.internal.Intrinsics;
import holders.LoadingViewHolder;
import kotlin.text.StringsKt;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.internal.measurement.N2_2;
import com.torlarel.app.model.LeaderBoardItem;

import recycler.FeedAdapterBase;
import recycler.FeedViewHolderBase;

import java.util.ArrayList;

public final class LeaderBoardAdapter extends FeedAdapterBase {
    /**
     * True while the list ends with the loading placeholder; only then does the last position
     * report loadingViewType.
     */
    public boolean hasMore;
    /**
     * The user's rank, set by the page callback and copied into each holder when that holder is
     * created.
     */
    public int userPosition;
    public final int itemViewType = 1;
    public final int loadingViewType = 2;
    public final ArrayList items = new ArrayList();

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int i) {
        // For example, 21 items with hasMore true give loadingViewType for position 20 and
        // itemViewType for positions 0 to 19. With hasMore false, every position is a plain row.
        return (i == this.items.size() - 1 && this.hasMore) ? this.loadingViewType : this.itemViewType;
    }

    @Override
    public void onBindViewHolder(FeedViewHolderBase feedViewHolderBase, int i) {
        int itemViewType = getItemViewType(i);
        if (itemViewType != 0) {
            if (itemViewType == this.itemViewType) {
                final LeaderBoardItemViewHolder leaderBoardItemViewHolder = (LeaderBoardItemViewHolder) feedViewHolderBase;
                final LeaderBoardItem leaderBoardItem = (LeaderBoardItem) this.items.get(i);
                if (leaderBoardItem != null) {
                    leaderBoardItemViewHolder.positionText.setText(leaderBoardItem.getPosition());
                    leaderBoardItemViewHolder.positionText.setTextColor(Color.parseColor(AppRoutes.primaryColor));
                    leaderBoardItemViewHolder.titleText.setText(leaderBoardItem.getTitle());
                    leaderBoardItemViewHolder.pointsText.setText(leaderBoardItem.getPoints());
                    // The match compares the item's position text with the holder's rank,
                    // case-sensitively: "5" matches rank 5. Both branches set the stroke because
                    // holders are recycled; a reused row must not keep a highlight left by an
                    // earlier bind.
                    if (StringsKt.equals(leaderBoardItem.getPosition(), String.valueOf(leaderBoardItemViewHolder.rank), false)) {
                        GradientDrawable cardBackground = leaderBoardItemViewHolder.cardBackground;
                        if (cardBackground != null) {
                            cardBackground.setStroke(2, Color.parseColor(AppRoutes.primaryColor));
                            return;
                        }
                        return;
                    }
                    GradientDrawable cardBackground2 = leaderBoardItemViewHolder.cardBackground;
                    if (cardBackground2 != null) {
                        // -1 is the color int 0xFFFFFFFF, which is opaque white.
                        cardBackground2.setStroke(2, -1);
                    }
                }
            } else if (itemViewType == this.loadingViewType) {
                LoadingViewHolder loadingViewHolder = (LoadingViewHolder) feedViewHolderBase;
            }
        }
    }

    /**
     * Maps view types to layouts. Types 0 and loadingViewType build a loading row captioned
     * "Loading"; itemViewType and any other value build a leaderboard row that takes the current
     * userPosition as its rank.
     */
    @Override
    public FeedViewHolderBase onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        if (i == 0) {
            View u = N2_2.u(viewGroup, 2131558748, viewGroup, false);
            LoadingViewHolder loadingViewHolder = new LoadingViewHolder(u);
            TextView textView = loadingViewHolder.loadingText;
            if (textView != null) {
                textView.setText("Loading");
            }
            return loadingViewHolder;
        } else if (i == this.itemViewType) {
            View u2 = N2_2.u(viewGroup, 2131558683, viewGroup, false);
            Intrinsics.checkNotNull(u2);
            return new LeaderBoardItemViewHolder(u2, this.userPosition);
        } else if (i == this.loadingViewType) {
            View u3 = N2_2.u(viewGroup, 2131558748, viewGroup, false);
            LoadingViewHolder loadingViewHolder2 = new LoadingViewHolder(u3);
            TextView textView2 = loadingViewHolder2.loadingText;
            if (textView2 != null) {
                textView2.setText("Loading");
            }
            return loadingViewHolder2;
        } else {
            View u4 = N2_2.u(viewGroup, 2131558683, viewGroup, false);
            Intrinsics.checkNotNull(u4);
            return new LeaderBoardItemViewHolder(u4, this.userPosition);
        }
    }
}
