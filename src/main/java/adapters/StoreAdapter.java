package adapters;

import java.io.IOException;

import com.torlarel.app.model.LeftRight;

/**
 * Callbacks of app.callbacks.MultiTypeCallback's remaining roles: a left/right choice, a deleted
 * crash's key, the start of a load and its I/O failure.
 */
public interface StoreAdapter {
    void onLeftRight(LeftRight right);

    void accept(Comparable comparable);

    void onStart();

    void onIoError(IOException e);
}
