package tasks;

import app.network.RequestCallbacks;
import model.Bug;
import model.BugStatus;

/** Kind 3: the answer to a bug upload (filter, bug, context): a sent bug then uploads its logs. */
public final class BundledCallback implements RequestCallbacks {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public BundledCallback(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void onResponse(Object response) {
        Bug bug = (Bug) second;
        bug.status = BugStatus.LOGS_READY_TO_BE_UPLOADED;
        android.util.Log.d("IBG-BR", "Bug " + bug.id + " reported");
    }

    @Override
    public void onError(Object error) {
        Bug bug = (Bug) second;
        android.util.Log.e("IBG-BR", "Reporting bug " + bug.id + " failed: " + error);
    }
}
