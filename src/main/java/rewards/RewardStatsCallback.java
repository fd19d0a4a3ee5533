package rewards;

import com.torlarel.app.listItem.RewardStatsItem;
import com.torlarel.app.model.SubHeaderData;

/**
 * Receives the clicks of a RewardStatsItem: a sub-header row (SwitchClickListener kind 21) or the
 * global icon (kind 22).
 */
public interface RewardStatsCallback {
    void onItemClicked(SubHeaderData subHeader);

    void onItemClicked(RewardStatsItem item);
}
