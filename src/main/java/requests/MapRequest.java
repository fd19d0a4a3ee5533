package requests;

import android.widget.RadioButton;

import androidx.annotation.NonNull;

import com.torlarel.app.fragment.ModalFragment;
import com.torlarel.app.fragment.StoreMapFragment;
import com.torlarel.app.map.model.Directions;
import com.torlarel.app.map.model.LegsItem;
import com.torlarel.app.map.model.Route;
import com.torlarel.app.map.model.RoutesItem;

import app.ui.binding.MapBinding;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Directions answer for a store map; kind picks the screen. The travel time of the first leg of
 * the first route is shown, in its largest whole unit, on the radio button of the mode that was
 * asked for (driving on the first transport button, walking on the second). Kind 24 is the map
 * inside a modal form; kind 13 the store map screen, which also draws the route.
 */
public final class MapRequest implements Callback<Directions> {
    public final String transportMode;
    public final MapBinding binding;
    public final Object fragment;
    public final int kind;

    public MapRequest(String transportMode, MapBinding binding, ModalFragment fragment, int kind) {
        this.transportMode = transportMode;
        this.binding = binding;
        this.fragment = fragment;
        this.kind = kind;
    }

    public MapRequest(StoreMapFragment fragment, int kind, String transportMode) {
        this.transportMode = transportMode;
        this.binding = null;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onResponse(@NonNull Call<Directions> call, @NonNull Response<Directions> response) {
        Directions directions = response.body();
        if (directions == null || !"OK".equals(directions.getStatus()) || directions.getRoutes().isEmpty()) {
            return;
        }
        RoutesItem routesItem = directions.getRoutes().get(0);
        LegsItem leg = routesItem.getLegs().get(0);
        int minutes = leg.getDuration().getValue() / 60;
        int hours = minutes / 60;
        int days = hours / 24;
        String text = days != 0 ? days + " day" : hours != 0 ? hours + " hr" : minutes + " min";
        boolean driving = "driving".equals(transportMode);
        if (kind == 13) {
            StoreMapFragment storeMap = (StoreMapFragment) fragment;
            (driving ? storeMap.binding.defaultRadio : storeMap.binding.optionRadio).setText(text);
            if (storeMap.featureRequestView != null) {
                storeMap.featureRequestView.f0(new Route("A", "B", leg.getStartLocation().getLat(), leg.getStartLocation().getLng(),
                        leg.getEndLocation().getLat(), leg.getEndLocation().getLng(), routesItem.getOverviewPolyline().getPoints()));
            }
            return;
        }
        RadioButton button = (RadioButton) (driving ? binding.primaryImage : binding.previewView);
        button.setText(text);
    }

    @Override
    public void onFailure(@NonNull Call<Directions> call, @NonNull Throwable t) {
        // A failed request leaves the buttons' labels (and any route shown) as they were.
    }
}
