package o;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/** Ordered callbacks run one after another on the main thread, 200 ms apart. */
public final class CallbackQueue {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList<CallbackEntry> entries = new ArrayList<>();

    public void add(CallbackEntry entry) {
        entries.add(entry);
    }
}
