package network;

import android.util.Log;

import com.torlarel.app.model.BaseResponse2;
import com.torlarel.app.model.LevelListResponse;

import java.util.List;

import runner.ReloadTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback chosen by kind. Kind 12: the loyalty levels page asked for by a level list
 * (NavigationCallbacks2.onSelect with the adapter's ReloadTask): the levels become the adapter's
 * rows (id 100 each; the empty row, id 1, when there are none), paging ends, and the task's
 * callback is told; the last answer is also kept in lastLevels. A failure ends the load the same
 * way with no rows. Kind 26: the loyalty cards page of a card list (rewards tab, ServiceCallback
 * kind 0): the cards become rows (id 100), the empty row when there are none. Kind 27: the
 * Paytronix rewards page (ServiceCallback's other kind, a RewardsAdapter2): the level row (id 100,
 * the adapter's level), then the "ready to redeem" header (102) and one row per reward (id 0).
 */
public final class ResponseCallback implements Callback {
    public static volatile LevelListResponse lastLevels;

    public final int kind;
    public final Object target;

    public ResponseCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (kind == 26 || kind == 27) {
            finishPage(response.isSuccessful() && response.body() != null ? ((BaseResponse2) response.body()).getData() : null);
            return;
        }
        if (kind != 12) {
            return;
        }
        List levels = null;
        if (response.isSuccessful() && response.body() != null) {
            LevelListResponse answer = (LevelListResponse) ((BaseResponse2) response.body()).getData();
            lastLevels = answer;
            levels = answer != null ? answer.getLevels() : null;
        }
        finish(levels);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Log.w("ResponseCallback", "kind " + kind + " failed", t);
        if (kind == 12) {
            finish(null);
        } else if (kind == 26 || kind == 27) {
            finishPage(null);
        }
    }

    /** Kinds 26/27: the card or rewards rows replace the adapter's rows and paging ends. */
    private void finishPage(Object data) {
        ReloadTask task = (ReloadTask) target;
        task.adapter.items.clear();
        task.adapter.itemIds.clear();
        if (kind == 26) {
            List cards = data != null ? ((com.torlarel.app.model.CardsResponse) data).getCardDataList() : null;
            if (cards == null || cards.isEmpty()) {
                task.adapter.addItem(1, null);
            } else {
                for (Object card : cards) {
                    task.adapter.addItem(100, card);
                }
            }
        } else {
            com.torlarel.app.model.PaytronixRewardsCardsData rewards = (com.torlarel.app.model.PaytronixRewardsCardsData) data;
            if (rewards != null && rewards.getLevelData() != null && task.adapter instanceof app.list2.RewardsAdapter2) {
                ((app.list2.RewardsAdapter2) task.adapter).level = rewards.getLevelData();
                task.adapter.addItem(100, rewards.getLevelData());
            }
            List rewardData = rewards != null ? rewards.getRewardData() : null;
            if (rewardData != null && !rewardData.isEmpty()) {
                task.adapter.addItem(102, null);
                for (Object reward : rewardData) {
                    task.adapter.addItem(0, reward);
                }
            } else if (task.adapter.getCount() == 0) {
                task.adapter.addItem(1, null);
            }
        }
        task.adapter.hasMore = false;
        task.adapter.loading = false;
        task.adapter.notifyDataSetChanged();
        if (task.loadCallback != null) {
            task.loadCallback.onLoaded();
        }
    }

    /** Replaces the adapter's rows (dropping the loading row) with the levels and ends paging. */
    private void finish(List levels) {
        if (!(target instanceof ReloadTask)) {
            return;
        }
        ReloadTask task = (ReloadTask) target;
        task.adapter.items.clear();
        task.adapter.itemIds.clear();
        if (levels == null || levels.isEmpty()) {
            task.adapter.addItem(1, null);
        } else {
            for (Object level : levels) {
                task.adapter.addItem(100, level);
            }
        }
        task.adapter.hasMore = false;
        task.adapter.loading = false;
        task.adapter.notifyDataSetChanged();
        if (task.loadCallback != null) {
            task.loadCallback.onLoaded();
        }
    }
}
