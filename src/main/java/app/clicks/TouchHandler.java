package app.clicks;

import android.view.MotionEvent;

/**
 * Contract for an invoker that takes raw touch events, starts and stops, and reports interception.
 */
public interface TouchHandler extends Invoker {


    void onStop();
    void onStart();

    void onTouch(MotionEvent motionEvent);

    boolean isTouchIntercepted();
}
