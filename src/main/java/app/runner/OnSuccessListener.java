package app.runner;

import android.util.Log;

import app.bridge.StoreMapFragment;
import app.survey3.SurveyState;
import app.ui3.ThemeConfig;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.play.core.review.ReviewInfo;
import com.torlarel.app.store.models.Place;

import java.util.List;

/**
 * Success callbacks, by kind: 4 a tapped store marker on the store map (target: the
 * StoreMapFragment) selects its place; 11 the in-app review info arrived (target: the survey's
 * ThemeConfig, whose target is the SurveyState that keeps it); 12 the in-app review flow finished.
 */
public final class OnSuccessListener implements com.google.android.gms.tasks.OnSuccessListener, GoogleMap.OnMarkerClickListener,
        io.reactivex.functions.Consumer {
    public final int kind;
    public final Object target;

    public OnSuccessListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onSuccess(Object result) {
        switch (this.kind) {
            case 11:
                ((SurveyState) ((ThemeConfig) this.target).target).reviewInfo = (ReviewInfo) result;
                return;
            case 12:
                Log.d("IBG-Surveys", "GooglePlay in-app review flow successfully completed");
                return;
            default:
                return;
        }
    }

    /**
     * Kind 4: the place whose store sits exactly at the marker (markers are matched to places by
     * their coordinates) becomes the selected store; the tap is consumed.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        StoreMapFragment fragment = (StoreMapFragment) this.target;
        if (fragment.adapter == null) {
            return false;
        }
        LatLng position = marker.getPosition();
        List places = fragment.adapter.getCurrentList();
        for (Object item : places) {
            Place place = (Place) item;
            if (place.getStore() != null && place.getStore().getLatitude() == position.latitude
                    && place.getStore().getLongitude() == position.longitude) {
                fragment.moveCameraToStore(place, marker);
                return true;
            }
        }
        return false;
    }

    /**
     * Kind 24 (app.screenshot.ScreenshotCapture, API 26+: the captured screenshot, target the
     * activity): surface and texture views are drawn into it when the settings ask for it.
     */
    @Override
    public void accept(Object result) {
        if (this.kind == 24 && Ag.d_2.a().B) {
            app.util.TextureViewDrawer.a((android.app.Activity) this.target, (android.graphics.Bitmap) result);
        }
    }
}
