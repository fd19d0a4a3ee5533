package recording;

import io.reactivex.disposables.Disposable;

/**
 * The subscription to the screen recording's events.
 */
public final class RecordingSubscriptions {
    public static volatile Disposable subscription;

    private RecordingSubscriptions() {
    }
}
