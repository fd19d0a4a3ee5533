/*
 * Shows a game-stats row: a header with label and icon, a clickable view dispatched through
 * ClickDispatcher, and a horizontal list of the item's stats. bind fills the header from GameStats
 * and then attaches a new MixedItemAdapter and a horizontal LinearLayoutManager to the row's
 * RecyclerView each time it runs.
 */
package app.discounts.feed;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bridge.MixedItemAdapter;
import app.core.AppRoutes;
import app.discounts.ui.BaseViewHolder;
import app.discounts.listener.FeedActionListener;
import app.ui.binding.RowBinding;
import com.bumptech.glide.Glide;
import com.torlarel.app.feed.model.GameStats;
import com.torlarel.app.feed.model.Stats;
import com.torlarel.app.fragment.ClickDispatcher;
import com.torlarel.app.model.DiscountsFeedResponse;

import java.util.List;

import kotlin.collections.EmptyList;

public final class GameStatsViewHolder extends BaseViewHolder {
    public final RowBinding binding;
    public final FeedActionListener listener;
    public static final int VIEW_TYPE = 0;

    public GameStatsViewHolder(RowBinding rowBinding, FeedActionListener feedActionListener) {
        super((LinearLayout) rowBinding.root);
        this.binding = rowBinding;
        this.listener = feedActionListener;
    }

    @Override // app.discounts.ui.BaseViewHolder
    public void bind(Object obj) {
        // A FeedItem whose gameStats is null throws a NullPointerException on the next line.
        GameStats gameStats = ((DiscountsFeedResponse.FeedItem) obj).gameStats;
        ((TextView) this.binding.primaryView).setText(gameStats.getHeaderLabel());
        ((LinearLayout) this.binding.secondaryView).setVisibility(gameStats.getHeaderLabel() == null ? View.GONE : View.VISIBLE);
        // The header icon is tinted with the primary color; setColorFilter(int) applies it in
        // SRC_ATOP mode.
        Glide.with(this.itemView).load(gameStats.getHeaderIcon()).into((ImageView) this.binding.switchView);
        ((ImageView) this.binding.switchView).setColorFilter(Color.parseColor(AppRoutes.primaryColor));
        ((ImageView) this.binding.labelView).setOnClickListener(new ClickDispatcher(6, this));
        List<Stats> stats = gameStats.getStats();
        // Null stats become an empty list, so the adapter shows nothing instead of failing.
        List list = stats == null ? EmptyList.INSTANCE : stats;
        ((RecyclerView) this.binding.thumbView).setAdapter(new MixedItemAdapter(1, list));
        ((RecyclerView) this.binding.thumbView).setLayoutManager(new LinearLayoutManager(((RecyclerView) this.binding.thumbView).getContext(), 0, false));
    }
}
