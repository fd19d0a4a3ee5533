/*
 * Callback interface with one method that receives a non-null message.
 */
package app.concurrent2;

import androidx.annotation.NonNull;

public interface EventListener {
    void onEvent(@NonNull String message);
}
