package app.gms;

import android.os.DeadObjectException;

/**
 * A connected Play services client: its service is the binder proxy calls go through.
 */
public interface ServiceClient {
    Object getService() throws DeadObjectException;
}
