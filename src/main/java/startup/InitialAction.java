package startup;

import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.functions.NullaryFunction;
import com.torlarel.app.activity.NavigationBaseActivity;
import kotlin.Unit;

/**
 * Work queued to run once the activity is started, chosen by kind. Kind 3: NavigationBaseActivity
 * asks for fine location (request code 0, answered in its onRequestPermissionsResult, which then
 * starts location updates and reloads the feed) unless it is already granted.
 */
public final class InitialAction implements NullaryFunction {
    public final int kind;
    public final Object target;

    public InitialAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        if (kind == 3) {
            NavigationBaseActivity activity = (NavigationBaseActivity) target;
            if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 0);
            }
        }
        return Unit.INSTANCE;
    }
}
