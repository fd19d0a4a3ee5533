package app.sinks;

import android.os.Looper;

import app.store.StoreAdapter;

/** Attaches to a looper and the store it writes to. */
public interface DataSink {
    void attach(Looper looper, StoreAdapter storeAdapter);
}
