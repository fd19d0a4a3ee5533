package u8;

import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.FirebaseInstallationsApi;

/**
 * The app's Firebase installation (shrunk name): d() is the task of its id.
 */
public final class d_2 implements FirebaseInstallationsComponent {
    private final FirebaseInstallationsApi installations;

    public d_2(FirebaseInstallationsApi installations) {
        this.installations = installations;
    }

    public Task d() {
        return installations.getId();
    }
}
