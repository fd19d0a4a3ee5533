package network;

import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import com.torlarel.app.model.StatesData;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills a drop-down's adapter from a server answer; kind 27 is the store map's state list, kind
 * 13 the loyalty profile form's. A failed or empty answer leaves the adapter as it is.
 */
public final class AdapterCallback implements Callback<StatesData> {
    public final int kind;
    public final ArrayAdapter<String> adapter;

    public AdapterCallback(int kind, ArrayAdapter<String> adapter) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public void onResponse(@NonNull Call<StatesData> call, @NonNull Response<StatesData> response) {
        StatesData body = response.body();
        List<String> states = body != null ? body.getStatesList() : null;
        if (!response.isSuccessful() || states == null) {
            return;
        }
        adapter.clear();
        adapter.addAll(states);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(@NonNull Call<StatesData> call, @NonNull Throwable t) {
    }
}
