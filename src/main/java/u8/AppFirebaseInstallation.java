package u8;

import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.FirebaseInstallationsApi;

/**
 * The app's Firebase installation: d() is the task of its id.
 */
public final class AppFirebaseInstallation implements FirebaseInstallationsComponent {
    private final FirebaseInstallationsApi installations;

    public AppFirebaseInstallation(FirebaseInstallationsApi installations) {
        this.installations = installations;
    }

    public Task d() {
        return installations.getId();
    }
}
