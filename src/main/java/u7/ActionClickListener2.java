package u7;

import com.instabug.featuresrequest.ui.custom.SnackbarCallback;
import com.instabug.featuresrequest.ui.custom.n_2;

/**
 * A features-request snackbar as its swipe behaviour sees it: view is the snackbar's manager
 * callback (paused/restored while dragged); dismiss(event) ends it for that reason.
 */
public final class ActionClickListener2 {
    public final SnackbarCallback view;

    public ActionClickListener2(SnackbarCallback view) {
        this.view = view;
    }

    public void dismiss(int event) {
        n_2 manager = n_2.e();
        synchronized (manager.b) {
            if (manager.x(view)) {
                n_2.r((com.instabug.featuresrequest.ui.custom.SnackbarRecord) manager.d, event);
            }
        }
    }
}
