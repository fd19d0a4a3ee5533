package app.internal;

/** The lifecycle and job side of app.internal.AppTaskRunner: started, stopped, pending work, one run. */
public interface BaseMenuFragment {
    void onStart();

    void onStop();

    void clearPending();

    Object run();
}
