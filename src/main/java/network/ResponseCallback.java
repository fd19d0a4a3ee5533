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
 * way with no rows.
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
