package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * As used by its callers (the measurement service tasks in app/async, app/chat/sync and
 * app/diagnostics2): the receiver a measurement request answers through; h(bundle) hands it the
 * result bundle (null when there is no answer). A binder callback, so it may throw
 * RemoteException.
 */
public interface X_2 {
    void h(Bundle result) throws RemoteException;
}
