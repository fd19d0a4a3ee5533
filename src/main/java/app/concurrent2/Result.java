/*
 * Base for a stored task outcome; getValue either returns it or, in subclasses, throws.
 */
package app.concurrent2;

import androidx.annotation.NonNull;

public abstract class Result {
    @NonNull
    public abstract Object getValue();
}
