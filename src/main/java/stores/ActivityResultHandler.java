package stores;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.torlarel.app.activity.NavigationBaseActivity;

/**
 * Activity result callback chosen by kind. Kind 2: the location-settings resolution launched by
 * NavigationBaseActivity; once the user turns location on, updates start and the feed reloads.
 */
public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final Object target;

    public ActivityResultHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        switch (kind) {
            case 2: {
                NavigationBaseActivity activity = (NavigationBaseActivity) target;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    activity.locationManager.startUpdates();
                    activity.refreshDiscountFragment();
                }
                return;
            }
            default:
                return;
        }
    }
}
