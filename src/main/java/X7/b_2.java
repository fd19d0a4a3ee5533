package X7;

import android.os.Bundle;

/**
 * Receives an analytics event with its parameters (shrunk name).
 */
public interface b_2 {
    void d(String name, Bundle params);
}
