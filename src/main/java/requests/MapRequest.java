package requests;

import android.widget.RadioButton;

import androidx.annotation.NonNull;

import com.torlarel.app.fragment.ModalFragment;
import com.torlarel.app.map.model.Directions;
import com.torlarel.app.map.model.LegsItem;

import app.ui.binding.MapBinding;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Directions answer for the store map inside a modal form (kind 24): the travel time of the first
 * leg of the first route is shown, in its largest whole unit, on the radio button of the mode
 * that was asked for (driving on the first transport button, walking on the second).
 */
public final class MapRequest implements Callback<Directions> {
    public final String transportMode;
    public final MapBinding binding;
    public final ModalFragment fragment;
    public final int kind;

    public MapRequest(String transportMode, MapBinding binding, ModalFragment fragment, int kind) {
        this.transportMode = transportMode;
        this.binding = binding;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onResponse(@NonNull Call<Directions> call, @NonNull Response<Directions> response) {
        Directions directions = response.body();
        if (directions == null || !"OK".equals(directions.getStatus()) || directions.getRoutes().isEmpty()) {
            return;
        }
        LegsItem leg = directions.getRoutes().get(0).getLegs().get(0);
        int minutes = leg.getDuration().getValue() / 60;
        int hours = minutes / 60;
        int days = hours / 24;
        String text = days != 0 ? days + " day" : hours != 0 ? hours + " hr" : minutes + " min";
        RadioButton button = (RadioButton) ("driving".equals(transportMode) ? binding.primaryImage : binding.previewView);
        button.setText(text);
    }

    @Override
    public void onFailure(@NonNull Call<Directions> call, @NonNull Throwable t) {
        // A failed request leaves the buttons' labels as they were.
    }
}
